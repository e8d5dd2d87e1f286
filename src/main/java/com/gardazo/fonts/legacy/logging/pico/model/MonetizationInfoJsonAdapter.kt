/*
 * Converts MonetizationInfo to and from a JSON object with is_subscribed, available_product_ids
 * and custom_fields. Each field gets its own delegate adapter from the Moshi instance at
 * construction. fromJson collects values into nullable locals while scanning names, then after
 * endObject builds the object, throwing missingProperty for any absent key. toJson rejects a null
 * value and writes the three keys in a fixed order.
 */
package com.gardazo.fonts.legacy.logging.pico.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MonetizationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationInfo>() {

    private val options = JsonReader.Options.of(
            "is_subscribed",
            "available_product_ids",
            "custom_fields")

    private val isSubscribedAdapter = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!, emptySet(), "isSubscribed")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because List::class.java
     * alone carries no element type after erasure.
     */
    private val availableProductIdsAdapter = moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "availableProductIds")

    /**
     * The Any value type lets custom_fields hold values of any JSON shape, decoded by whatever
     * adapter Moshi resolves for Map<String, Any>.
     */
    private val customFieldsAdapter = moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "customFields")

    override fun fromJson(reader: JsonReader): MonetizationInfo {
        reader.beginObject()
        var isSubscribed: Boolean? = null
        var availableProductIds: List<String>? = null
        var customFields: Map<String, Any>? = null
        while (reader.hasNext()) {
            // Unknown keys hit -1 and are skipped with their values. A null result for a known key
            // throws unexpectedNull immediately, and a repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> isSubscribed = isSubscribedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSubscribed",
                                "is_subscribed", reader)
                1 -> availableProductIds = availableProductIdsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableProductIds",
                                "available_product_ids", reader)
                2 -> customFields = customFieldsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customFields",
                                "custom_fields", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"is_subscribed":true,"available_product_ids":[]} reaches here with
        // customFields still null, so missingProperty for custom_fields is thrown. An empty list
        // or map is accepted.
        return MonetizationInfo(
                isSubscribed ?: throw Util.missingProperty("isSubscribed",
                        "is_subscribed", reader),
                availableProductIds ?: throw Util.missingProperty(
                        "availableProductIds", "available_product_ids", reader),
                customFields ?: throw Util.missingProperty("customFields",
                        "custom_fields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_subscribed")
        isSubscribedAdapter.toJson(writer, value_.isSubscribed)
        writer.name("available_product_ids")
        availableProductIdsAdapter.toJson(writer, value_.availableProductIds)
        writer.name("custom_fields")
        customFieldsAdapter.toJson(writer, value_.customFields)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MonetizationInfo").append(')')
    }
}
