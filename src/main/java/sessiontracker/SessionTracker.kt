package sessiontracker

import app.result.Result
import com.dormevan.ramen.SessionInfo
import sessionerror.SessionError

/**
 * Keeps the current session (its id and duration so far) until it has been logged, so that a
 * session cut short by the process's end can still be told.
 */
interface SessionTracker {

    suspend fun setSessionLogged(): Result<SessionError, Unit>

    suspend fun storeNewSession(sessionId: String): Result<SessionError, Unit>

    suspend fun retrieveSessionData(): Result<SessionError, SessionInfo>

    suspend fun updateSessionDuration(duration: Double): Result<SessionError, Unit>
}
