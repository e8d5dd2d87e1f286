package app.session

import app.analytics.LifecycleProvider
import app.analytics.SessionInfoProvider
import app.pico.error.PicoError
import app.result.Result
import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.internal.PicoBaseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pico.Pico
import session.PicoSessionData
import sessiontracker.SessionTracker
import java.util.UUID

/**
 * Pico's sessions: the app coming to the foreground starts one, going to the background ends it.
 * Pico gets a Session event at each start and end. While a session runs its duration is stored
 * every second, so a session that the process's end cut short is told (as crashed, with the
 * duration last stored) at the next start.
 */
class PicoSessionManagerImpl(
    val sessionTracker: SessionTracker,
    lifecycleProvider: LifecycleProvider,
    private val lazyPico: dagger.Lazy<Pico>,
    scope: CoroutineScope,
) : SessionInfoProvider {

    /** A running session: its [id] and when it started, in milliseconds. */
    data class Session(val id: String, val startTime: Long)

    @Volatile
    var currentSession: Session? = null
        private set

    /** The last session's id, told with the events that happen in the background. */
    @Volatile
    private var lastSessionId: String? = null

    init {
        scope.launch {
            logCutShortSession()
            SessionProviderCollector(lifecycleProvider, this@PicoSessionManagerImpl).run()
        }
        scope.launch { SessionStartLoop(this@PicoSessionManagerImpl).run() }
    }

    suspend fun handleSessionStart() {
        if (currentSession != null) return
        val session = Session(UUID.randomUUID().toString(), System.currentTimeMillis())
        currentSession = session
        lastSessionId = session.id
        sessionTracker.storeNewSession(session.id)
        register(PicoSessionData(SUBTYPE_START, session.id, null, null))
    }

    suspend fun handleSessionStop() {
        val session = currentSession ?: return
        currentSession = null
        register(PicoSessionData(SUBTYPE_END, session.id, false, calculateDuration(session.startTime)))
        sessionTracker.setSessionLogged()
    }

    /** Seconds since [startTime] (milliseconds), with the milliseconds as the fraction. */
    fun calculateDuration(startTime: Long): Double = (System.currentTimeMillis() - startTime) / 1000.0

    override suspend fun fetchSession(): Result<PicoError, PicoBaseInfo.Session> {
        val session = currentSession
        return Result.Success(
            if (session != null) {
                PicoBaseInfo.Session(session.id, true, calculateDuration(session.startTime))
            } else {
                PicoBaseInfo.Session(lastSessionId, false, null)
            }
        )
    }

    private suspend fun logCutShortSession() {
        val stored = (sessionTracker.retrieveSessionData() as? Result.Success)?.value ?: return
        if (!stored.hasSessionId()) return
        lastSessionId = stored.sessionId
        register(PicoSessionData(SUBTYPE_END, stored.sessionId, true, stored.duration))
        sessionTracker.setSessionLogged()
    }

    private fun register(session: PicoSessionData) {
        val event = PicoEvent.createSessionEvent(session)
        lazyPico.get().registerPhenomenon(event.type, event.data)
    }

    private companion object {
        const val SUBTYPE_START = "start"
        const val SUBTYPE_END = "end"
    }
}
