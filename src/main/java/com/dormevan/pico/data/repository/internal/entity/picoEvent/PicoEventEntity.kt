/*
 * Mutable record that pairs an event id with its pico event data and a committed flag.
 */
package com.dormevan.pico.data.repository.internal.entity.picoEvent

import androidx.annotation.Keep

import com.dormevan.pico.domain.entities.PicoEvent as EventData

@Keep
internal class PicoEventEntity(
    var id: String,
    var eventData: EventData,
    var committed: Boolean
)
