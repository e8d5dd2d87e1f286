/*
 * Converts MonetizationInfo to and from JSON so that keys the model does not declare survive a
 * round trip. Reading parses once to learn the declared keys, moves the rest into custom_fields
 * and parses again. Writing lifts custom_fields back to the top level.
 */
package com.gardazo.fonts.legacy.logging.pico.model.json

import com.gardazo.fonts.legacy.logging.pico.model.MonetizationInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

/**
 * An adapter of [MonetizationInfo] that moves the fields it does not know into its custom fields,
 * and writes them back as top-level fields.
 */
class MonetizationInfoJsonAdapter {

    companion object {
        /**
         * Built from a bare Moshi that lacks this adapter, so the calls below use the model's
         * plain mapping instead of recursing.
         */
        private val monetizationInfoAdapter: JsonAdapter<MonetizationInfo> =
            Moshi.Builder().build().adapter(MonetizationInfo::class.java)
    }

    @FromJson
    fun fromJson(infoMap: Any): MonetizationInfo? {
        val customFieldsMap =
            (infoMap as Map<String, Any?>).toMutableMap()
        customFieldsMap["custom_fields"] = emptyMap<String, Any?>()
        val monetizationInfo = monetizationInfoAdapter.fromJsonValue(customFieldsMap)!!
        val monetizationKnownFieldsMap =
            monetizationInfoAdapter.toJsonValue(monetizationInfo) as Map<String, Any>
        // Removing every key the re-serialized model produced leaves the unknown ones; with input
        // {a:1, x:2} and only a declared, x remains.
        monetizationKnownFieldsMap.keys.forEach(customFieldsMap::remove)
        val finalMonetizationInfoMap =
            mutableMapOf<String, Any?>().also { m ->
                m.putAll(monetizationKnownFieldsMap)
                m["custom_fields"] = customFieldsMap
            }
        return monetizationInfoAdapter.fromJsonValue(finalMonetizationInfoMap)
    }

    @ToJson
    fun toJson(
        info: MonetizationInfo
    ): Map<String, Any> {
        val monetizationInfoMap =
            monetizationInfoAdapter.toJsonValue(info) as Map<String, Any>
        return mutableMapOf<String, Any>().also { m ->
            m.putAll(monetizationInfoMap)
            m.putAll(info.customFields)
            m.remove("custom_fields")
        }
    }
}
