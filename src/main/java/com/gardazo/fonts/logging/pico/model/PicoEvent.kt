/*
 * Holds one logged event under fixed JSON keys; requestTimestamp, type and data are mutable after
 * construction, while id, timestamp, app and user are fixed.
 */
package com.gardazo.fonts.logging.pico.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PicoEvent(
    @Json(name = "id")
    val id: String,
    @Json(name = "timestamp")
    val timestamp: Double,
    @Json(name = "request_timestamp")
    var requestTimestamp: Double,
    @Json(name = "app")
    val app: String,
    @Json(name = "user")
    val user: PicoUser,
    @Json(name = "type")
    var type: String,
    @Json(name = "data")
    var data: Any?
)
