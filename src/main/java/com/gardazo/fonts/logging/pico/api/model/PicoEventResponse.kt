/*
 * Holds a delta and a last event timestamp, and either one defaults to zero when the JSON omits
 * it.
 */
package com.gardazo.fonts.logging.pico.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PicoEventResponse(

    @Json(name = "delta")
    val delta: Int = 0,

    @Json(name = "last_event_timestamp")
    val lastEventTimestamp: Double = 0.0
)
