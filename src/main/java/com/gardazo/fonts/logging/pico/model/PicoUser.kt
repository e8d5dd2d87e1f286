/*
 * Describes the user attached to an event: string ids, base info, and a free-form additional_info
 * map.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PicoUser(
    @Json(name = "ids")
    val ids: Map<String, String>,
    @Json(name = "info")
    val info: PicoBaseUserInfo,
    @Json(name = "additional_info")
    val additionalInfo: Map<String, Any>
)
