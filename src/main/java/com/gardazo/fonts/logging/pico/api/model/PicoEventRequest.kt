package com.gardazo.fonts.logging.pico.api.model

import com.gardazo.fonts.logging.pico.model.PicoEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A request holding Pico events together with their delta and last event timestamp.
 */
@JsonClass(generateAdapter = true)
data class PicoEventRequest(

    @Json(name = "delta")
    val delta: Int,

    @Json(name = "last_event_timestamp")
    val lastEventTimestamp: Double,

    @Json(name = "events")
    val events: List<PicoEvent>
)
