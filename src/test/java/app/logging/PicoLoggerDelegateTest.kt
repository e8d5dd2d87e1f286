package app.logging

import age.signal.UserAgeRange
import com.gardazo.fonts.app.MainActivity
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.BackendServer

/** An event the app logs through its event logger reaches the events API through Pico. */
@RunWith(RobolectricTestRunner::class)
class PicoLoggerDelegateTest {
    @Test
    fun eventLoggedByTheAppArrivesAtTheEventsApi(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        try {
            runBlocking { appComponent.userAgeHandler.get().record(UserAgeRange.THIRTEEN_OR_OLDER) }
            // MainActivity logs an event on every resume.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            assertTrue(waitFor { server.events.any { it["type"] == "app_session_from_icon_start" } })
        } finally {
            System.clearProperty("backend.baseUrl")
        }
    }
}
