package app.pico

import com.dormevan.pico.domain.entities.network.PicoNetworkUser
import com.dormevan.pico.domain.entities.PicoEvent as EventData

/**
 * A tracked [event] as Pico keeps it until it is uploaded: when it happened, in seconds since the
 * epoch, and the [user] it is sent for.
 */
class PicoEvent internal constructor(
    val event: EventData,
    val timestamp: Double,
    internal val user: PicoNetworkUser,
)
