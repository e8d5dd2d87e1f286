/*
 * Converts a Segment to and from a JSON object whose two keys, "name" and "weight", must both be
 * present. fromJson matches each key by its position in options and decodes it with a String or
 * double adapter fetched once from the Moshi instance. It skips unknown keys and builds the
 * Segment only after the closing brace. toJson writes the same two keys in the same order.
 */
package com.dormevan.oracle.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OracleService_BrimeDex_Experiment_SegmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<OracleService.BrimeDex.Experiment.Segment>() {
    /**
     * selectName returns the position in this list, so the when branches in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "weight")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "weight")

    override fun fromJson(reader: JsonReader): OracleService.BrimeDex.Experiment.Segment {
        var name: String? = null
        var weight: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for either key throws
            // at once instead of waiting for the missing-property check.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> weight = this.doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("weight", "weight", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty, so an empty
        // object {} fails on "name" before "weight" is checked.
        return OracleService.BrimeDex.Experiment.Segment(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            weight = weight ?: throw Util.missingProperty("weight", "weight", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OracleService.BrimeDex.Experiment.Segment?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("weight")
        this.doubleAdapter.toJson(writer, value.weight)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(OracleService.BrimeDex.Experiment.Segment)"; the number is
     * only the builder's starting capacity.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(")
            append("OracleService.BrimeDex.Experiment.Segment")
            append(')')
        }
}
