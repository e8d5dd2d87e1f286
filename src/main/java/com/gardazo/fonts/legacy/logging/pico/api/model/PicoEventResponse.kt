/*
 * Response holding a delta and a last-event timestamp; either one missing from JSON defaults to
 * zero.
 */
package com.gardazo.fonts.legacy.logging.pico.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PicoEventResponse(
    @Json(name = "delta") val delta: Int = 0,
    @Json(name = "last_event_timestamp") val lastEventTimestamp: Double = 0.0
)
