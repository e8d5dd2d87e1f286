package com.dormevan.pico.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

internal class MonetizationInfoAdapter {

    companion object {
        /**
         * This Moshi lacks MonetizationInfoAdapter, so using it here cannot recurse back into this
         * class.
         */
        private val standardAdapter = Moshi.Builder().build().adapter(MonetizationInfo::class.java)
    }

    @FromJson
    fun fromJson(infoMap: Any): MonetizationInfo? {
        val fullMap = (infoMap as Map<String, Any?>).toMutableMap()
        // Placeholder so the required field exists before the custom fields are known.
        fullMap["custom_fields"] = mapOf<String, Any>()
        val standardMonetizationInfo = standardAdapter.fromJsonValue(fullMap)!!

        // The keys written by the standard adapter are the regular fields;
        // remove them from fullMap so that only the custom fields remain
        val jsonValueMap = standardAdapter.toJsonValue(standardMonetizationInfo) as Map<String, Any>
        // What is left is unknown keys only:
        // {"is_subscribed":true,"available_product_ids":[],"x":1} leaves {"x":1}.
        jsonValueMap.keys.forEach { fullMap.remove(it) }
        // the remainder of fullMap holds the custom fields
        val customFieldsMap = mutableMapOf<String, Any?>()
        customFieldsMap.putAll(jsonValueMap)
        customFieldsMap["custom_fields"] = fullMap

        // deserialize into MonetizationInfo using the standard adapter
        return standardAdapter.fromJsonValue(customFieldsMap)
    }

    @ToJson
    fun toJson(info: MonetizationInfo): Map<String, Any?> {
        val standardMonetizationInfoMap = standardAdapter.toJsonValue(info) as Map<String, Any>
        // unwrap and add the custom fields to the serialized object
        val mapWithCustomFieldsUnwrapped = standardMonetizationInfoMap.toMutableMap()
        // A custom field that shares a standard key overwrites the standard value.
        mapWithCustomFieldsUnwrapped.putAll(info.customFields)
        // remove the custom_fields reference
        mapWithCustomFieldsUnwrapped.remove("custom_fields")
        return mapWithCustomFieldsUnwrapped
    }
}
