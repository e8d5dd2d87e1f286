/*
 * Request body carrying a list of PicoEvent items plus an Int delta and a Double last-event
 * timestamp, under snake_case JSON keys.
 */
package com.gardazo.fonts.legacy.logging.pico.api.model

import com.gardazo.fonts.legacy.logging.pico.model.PicoEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PicoEventRequest(
    @Json(name = "delta") val delta: Int,
    @Json(name = "last_event_timestamp") val lastEventTimestamp: Double,
    @Json(name = "events") val events: List<PicoEvent>
)
