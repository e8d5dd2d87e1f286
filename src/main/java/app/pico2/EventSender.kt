/*
 * Sends a batch of network events. SendResult's internal constructor keeps new outcomes beyond
 * Accepted and Rejected inside this module.
 */
package app.pico2

import app.result.Result
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent

internal interface EventSender {
  abstract class SendResult internal constructor() {
    object Accepted : SendResult()

    object Rejected : SendResult()
  }

  suspend fun sendEvents(events: List<PicoNetworkEvent>): Result<SendResult, Unit>
}
