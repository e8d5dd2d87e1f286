package app.pico

import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import pico.PicoEventMapper

/**
 * Maps a stored [PicoEvent] to the event the API takes, from the app [app], with the request
 * time given as the value.
 */
internal class PicoEventMapperImpl(private val app: String) : PicoEventMapper {

    override fun toNetworkEvent(event: PicoEvent, value: Double) = PicoNetworkEvent(
        id = event.event.id,
        timestamp = event.timestamp,
        requestTimestamp = value,
        app = app,
        user = event.user,
        type = event.event.type,
        data = event.event.data,
    )
}
