/*
 * Holds subscription state, offered product ids and a free-form field map under the snake_case
 * JSON keys Moshi uses.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonetizationInfo(
    @Json(name = "is_subscribed")
    val isSubscribed: Boolean,
    @Json(name = "available_product_ids")
    val availableProductIds: List<String>,
    @Json(name = "custom_fields")
    val customFields: Map<String, Any>
)
