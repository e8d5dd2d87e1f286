/*
 * Subscription flag and product ids; MonetizationInfoAdapter gathers the undeclared top-level JSON
 * keys into customFields.
 */
package com.dormevan.pico.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonetizationInfo(
    @Json(name = "is_subscribed") val isSubscribed: Boolean,
    @Json(name = "available_product_ids") val availableProductIds: List<String>,
    @Json(name = "custom_fields") val customFields: Map<String, Any>
)
