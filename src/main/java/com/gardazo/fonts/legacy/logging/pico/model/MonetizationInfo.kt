/*
 * Holds subscription status, offered product ids and free-form custom fields, mapped to snake_case
 * JSON keys for Moshi's generated adapter.
 */
package com.gardazo.fonts.legacy.logging.pico.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonetizationInfo(
    @Json(name = "is_subscribed")
    val isSubscribed: Boolean,
    @Json(name = "available_product_ids") val availableProductIds: List<String>,
    @Json(name = "custom_fields")
    val customFields: Map<String, Any>,
)
