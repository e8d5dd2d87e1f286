package app.pico

import age.signal.UserAgeRange
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pico.Pico
import replacement.BackendServer

/** Pico as the app builds it: events are stored while the user's age is unknown, uploaded once it is known. */
@RunWith(RobolectricTestRunner::class)
class PicoUploadTest {
    @After
    fun clearBackend() {
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun eventIsStoredThenUploadedOnceTheUserIsAnAdult(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        runBlocking { appComponent.ramen.get().setup() }
        // The backend client reports the security provider's install, its warmed-up ids and the
        // experiment segments it received to Pico.
        waitFor(30) { false }
        assertTrue(server.events.isEmpty())

        runBlocking { appComponent.userAgeHandler.get().record(UserAgeRange.THIRTEEN_OR_OLDER) }

        val reported = listOf("ids_ready", "ExperimentSegmentReceived")
        assertTrue(waitFor { server.events.map { it["type"] }.containsAll(reported) })
        assertTrue(server.events.all { (it["type"] as String).startsWith("security_provider_installer") || it["type"] in reported })
        // Each event tells the session it came in and the user's ids.
        assertTrue(server.events.all { (it["data"] as Map<*, *>).containsKey("is_background_event") })
        assertTrue(server.events.all { ((it["user"] as Map<*, *>)["ids"] as Map<*, *>)["backup_persistent_id"] != "" })
    }

    @Test
    fun eventsOfAChildAreDropped(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        val pico = appComponent.pico.get()
        pico.registerPhenomenon("stored")
        // Stored before the user's age is known.
        waitFor(30) { false }
        runBlocking { appComponent.userAgeHandler.get().record(UserAgeRange.LESS_THAN_THIRTEEN) }
        pico.registerPhenomenon("untracked")
        pico.perform(Pico.Action.UPLOAD)
        waitFor(30) { false }
        assertTrue(server.events.isEmpty())
    }
}
