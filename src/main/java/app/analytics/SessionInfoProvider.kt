package app.analytics

import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.internal.PicoBaseInfo
import app.result.Result
import app.pico.error.PicoError

/**
 * Failures come back as the error side of the Result instead of a session.
 */
interface SessionInfoProvider {

    /**
     * Fetch the current session info.
     */
    suspend fun fetchSession(): Result<PicoError, PicoBaseInfo.Session>
    /**
     * A listener for receiving Pico events.
     */
    interface EventListener {

        /**
         * Invoked when an event occurs.
         *
         * @param event The received event.
         */
        fun onEvent(event: PicoEvent)
    }

}
