package app.session.repository

import app.result.AsyncResults
import app.result.Result
import session2.SessionInfoStore
import com.dormevan.ramen.SessionInfo as SessionData
import sessionerror.SessionError
import sessiontracker.SessionTracker

/**
 * Repository for session information storage.
 */
internal class SessionRepositoryImpl(
    private val localDataSource: SessionInfoStore,
) : SessionTracker {
    /**
     * Marks the current session as logged.
     */
    override suspend fun setSessionLogged(): Result<SessionError, Unit> =
        AsyncResults.runCatching { localDataSource.reset() }.toResult()

    /**
     * Stores a new session in the local source.
     *
     * @param [sessionId] the identifier of the new session.
     */
    override suspend fun storeNewSession(sessionId: String): Result<SessionError, Unit> =
        AsyncResults.runCatching { localDataSource.setSessionId(sessionId) }.toResult()

    /**
     * Returns the stored session data.
     */
    override suspend fun retrieveSessionData(): Result<SessionError, SessionData> =
        AsyncResults.runCatching { localDataSource.getSessionInfo() }.toResult()

    /**
     * Saves the new session duration.
     *
     * @param [duration] is the new duration to save
     */
    override suspend fun updateSessionDuration(duration: Double): Result<SessionError, Unit> =
        AsyncResults.runCatching { localDataSource.updateDuration(duration) }.toResult()

    /**
     * Wraps a failure into a [SessionError]; successes are returned unchanged.
     */
    fun <V> Result<Throwable, V>.toResult(): Result<SessionError, V> =
        when (this) {
            is Result.Failure ->
                Result.Failure(
                    // group, origin and source codes of the error
                    SessionError(
                        3,
                        3,
                        2,
                        this.error.message,
                        this.error,
                    ),
                )
            is Result.Success -> this
        }
}
