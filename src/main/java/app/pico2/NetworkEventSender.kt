package app.pico2

import app.pico2.EventSender.SendResult
import app.result.Result
import com.dormevan.base.networking.NetworkError
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket

/**
 * Sends the events in one packet through [network], with the delta and last event time of the
 * API's last answer.
 */
internal class NetworkEventSender(private val network: PicoNetworkInterface) : EventSender {

    private var delta = 0
    private var lastEventTimestamp = 0.0

    /**
     * A packet whose answer could not be read was still taken by the API (Accepted); any other
     * failure leaves the events to be sent again (Rejected).
     */
    override suspend fun sendEvents(events: List<PicoNetworkEvent>): Result<SendResult, Unit> =
        when (val result = network.send(PicoNetworkPacket(delta, lastEventTimestamp, events))) {
            is Result.Success -> {
                delta = result.value.delta
                lastEventTimestamp = result.value.lastEventTimestamp
                Result.Success(Unit)
            }
            is Result.Failure -> Result.Failure(
                if (result.error is NetworkError.JsonParsingError) SendResult.Accepted else SendResult.Rejected
            )
        }
}
