/*
 * Once a second, updates the tracked duration of the current session, looping until the calling
 * coroutine is cancelled.
 */
package app.session

import kotlinx.coroutines.delay

class SessionStartLoop(
    private val sessionManager: PicoSessionManagerImpl
) {
    suspend fun run(){
        while (true) {
            delay(1000) // delay is already checking for cancellation
            val session = sessionManager.currentSession

            // When no session is active, the tick does nothing.
            if (session != null) {
                // The duration is recomputed from the session's start time on every tick, not
                // added to the previous value.
                sessionManager.sessionTracker.updateSessionDuration(
                    duration = sessionManager.calculateDuration(session.startTime)
                )
            }
        }
    }
}
