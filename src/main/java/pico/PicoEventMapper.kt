package pico

import app.pico.PicoEvent
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent

/**
 * [PicoEventMapper] maps a [PicoEvent] into a [PicoNetworkEvent]
 */
internal interface PicoEventMapper {

    /**
     * This function maps a [PicoEvent] with the given [value] into [PicoNetworkEvent]
     */
    fun toNetworkEvent(event: PicoEvent, value: Double): PicoNetworkEvent
}
