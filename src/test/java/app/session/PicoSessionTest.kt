/*
 * Runs PicoSessionManagerImpl twice over one session-info file, as two app processes. The first
 * sees a START state and is cancelled after 2.5 seconds; the second starts with no lifecycle
 * states. A RecordingPico per process keeps the attributes it receives, and the second process
 * must report the first session as ended and crashed.
 */
package app.session

import androidx.datastore.core.DataStoreFactory
import app.analytics.LifecycleProvider
import app.analytics.LifecycleProvider.LifecycleState
import app.session.repository.SessionRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pico.Pico
import session.serializer.SessionInfoSerializer
import session2.DSSessionInfoStore
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Pico's sessions over the stored session info, as the app's process starts and ends. */
class PicoSessionTest {
    /**
     * Creating and then deleting the temp file gives a unique path with no file, so the first
     * store starts empty.
     */
    private val file = File.createTempFile("sessionInfo", ".pb").apply { delete() }

    private class RecordingPico : Pico {
        /**
         * Thread-safe, since events arrive from IO dispatcher threads while the test thread reads
         * them.
         */
        val events = CopyOnWriteArrayList<Map<String, Any>>()
        override fun perform(action: Pico.Action) = Unit
        override fun registerPhenomenon(name: String, attributes: Map<String, Any>) {
            events += attributes
        }
    }

    /**
     * Each call opens a new DataStore on the same file, and DataStore allows only one active
     * instance per file. So the first scope is cancelled before the second start.
     */
    private fun start(scope: CoroutineScope, lifecycle: Flow<LifecycleState>, pico: Pico) =
        PicoSessionManagerImpl(
            SessionRepositoryImpl(DSSessionInfoStore(DataStoreFactory.create(SessionInfoSerializer, scope = scope) { file })),
            object : LifecycleProvider { override fun observeState() = lifecycle },
            { pico },
            scope,
        )

    @Test
    fun aSessionCutShortByTheProcessEndIsToldAsCrashedWithItsStoredDurationAtTheNextStart(): Unit = runBlocking {
        val firstProcess = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val before = RecordingPico()
        start(firstProcess, flowOf(LifecycleState.START), before)
        delay(2500)
        firstProcess.coroutineContext[Job]!!.cancelAndJoin()

        val nextProcess = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val after = RecordingPico()
        start(nextProcess, emptyFlow(), after)
        // Waits up to 50 times 100 ms, five seconds, and stops delaying once an event arrives.
        repeat(50) { if (after.events.isEmpty()) delay(100) }
        nextProcess.coroutineContext[Job]!!.cancelAndJoin()

        val started = before.events.single()
        val ended = after.events.single()
        assertEquals("start", started["subtype"])
        assertEquals("end", ended["subtype"])
        assertEquals(started["session_start_id"], ended["session_start_id"])
        assertEquals(true, ended["crashed"])
        // The duration stored by the first process must be positive.
        assertTrue((ended["duration"] as Double) > 0.0)
    }
}
