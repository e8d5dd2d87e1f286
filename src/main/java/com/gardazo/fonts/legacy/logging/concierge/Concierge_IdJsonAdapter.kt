/*
 * Moshi adapter that turns a Concierge.Id into a JSON object with the keys name, id and creation,
 * and reads it back. All three keys are required and must be non-null. Keys it does not know are
 * skipped, and writing always emits the three keys in a fixed order.
 */
package com.gardazo.fonts.legacy.logging.concierge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Concierge_IdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Concierge.Id>() {
    /**
     * The position of each name here is the index that selectName returns, which the when branches
     * in fromJson rely on. Reordering the names means reordering those branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "creation")

    /**
     * Both the name field and the id field are read and written through this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
            setOf(), "name")

    private val statusAdapter: JsonAdapter<Concierge.PersistentIdStatus> = moshi.adapter<Concierge.PersistentIdStatus>(Concierge.PersistentIdStatus::class.java,
            setOf(), "creation")

    override fun toString(): String = "GeneratedJsonAdapter(Concierge.Id)"

    override fun fromJson(reader: JsonReader): Concierge.Id {
        var name: String? = null
        var id: String? = null
        var creation: Concierge.PersistentIdStatus? = null
        reader.beginObject()
            // If a key appears twice, the later value overwrites the earlier one.
            while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        // An explicit JSON null fails here with unexpectedNull. A key that is
                        // absent altogether is caught only after the loop, with missingProperty.
                        name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                }
                1 -> {
                        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

            }
                2 -> {
                        creation = statusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creation", "creation", reader)
            }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming anything, so both the name and its
                    // value must be skipped. Otherwise the next pass would read the value where a
                    // name belongs.
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before any required field is checked. So a missing field is
        // reported only after the reader has moved past the closing brace.
        reader.endObject()
        return Concierge.Id(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                creation = creation ?: throw Util.missingProperty("creation", "creation",
                    reader)
        )
    }

    /**
     * Rejects a null value outright, so callers that need to write null must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Concierge.Id?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("creation")
        statusAdapter.toJson(writer, value.creation)
        writer.endObject()
    }
}
