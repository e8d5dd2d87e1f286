/*
 * Converts MonetizationInfo to and from a JSON object keyed is_subscribed, available_product_ids
 * and custom_fields. fromJson stores each value in a nullable local as the names arrive in any
 * order and skips unknown keys together with their values. Only after endObject does it require
 * all three values to be present. toJson writes them back in a fixed order. Both directions share
 * the options table, the when indices and the three delegate adapters obtained from the Moshi
 * instance.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MonetizationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationInfo>() {

    /**
     * The index order here defines the 0, 1 and 2 branches in fromJson; -1 means a name that is
     * not in this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_subscribed", "available_product_ids", "custom_fields")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSubscribed")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "availableProductIds"
        )

    /**
     * Values typed Any go through Moshi's general object adapter, so JSON numbers in custom_fields
     * come back as Double; for example, 3 becomes 3.0.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            Any::class.java
        ), emptySet(), "customFields"
    )

    override fun toString(): String = "GeneratedJsonAdapter(MonetizationInfo)"

    override fun fromJson(reader: JsonReader): MonetizationInfo {
        var isSubscribed: Boolean? = null
        var availableProductIds: List<String>? = null
        var customFields: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 ->
                    isSubscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSubscribed",
                        "is_subscribed", reader
                    )

                1 ->
                    availableProductIds =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "availableProductIds",
                            "available_product_ids", reader
                        )

                2 ->
                    customFields = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customFields",
                        "custom_fields", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an empty object {} reports isSubscribed
        // first.
        return MonetizationInfo(
            isSubscribed = isSubscribed ?: throw Util.missingProperty(
                "isSubscribed",
                "is_subscribed",
                reader
            ),
            availableProductIds = availableProductIds
                ?: throw Util.missingProperty(
                    "availableProductIds", "available_product_ids", reader
                ),
            customFields = customFields ?: throw Util
                .missingProperty("customFields", "custom_fields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MonetizationInfo?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_subscribed")
        booleanAdapter.toJson(writer, value.isSubscribed)
        writer.name("available_product_ids")
        listOfStringAdapter.toJson(writer, value.availableProductIds)
        writer.name("custom_fields")
        mapAdapter.toJson(writer, value.customFields)
        writer.endObject()
    }
}
