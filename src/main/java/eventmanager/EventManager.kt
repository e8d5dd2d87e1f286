/*
 * Contract for tracking events and switching the state that decides how they are handled.
 */
package eventmanager

import app.pico.PicoEvent
import pico.Pico.Action as EventState
import app.result.Result
import tracking.TrackingError

interface EventManager {
    suspend fun trackEvent(event: PicoEvent): Result<TrackingError, Unit>
    suspend fun setState(state: EventState)
}
