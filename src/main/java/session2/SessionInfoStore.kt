/*
 * Suspending store for reading session info, setting its id, updating its duration or resetting
 * it.
 */
package session2

import com.dormevan.ramen.SessionInfo

public interface SessionInfoStore {

    public suspend fun getSessionInfo(): SessionInfo

    public suspend fun setSessionId(sessionId: String)

    public suspend fun updateDuration(duration: Double)

    public suspend fun reset()
}
