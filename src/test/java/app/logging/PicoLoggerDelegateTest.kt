package app.logging

import age.signal.UserAgeRange
import android.os.Looper
import com.gardazo.fonts.FontsSingletonComponent
import com.gardazo.fonts.app.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.BackendServer

/** An event the app logs through its event logger reaches the events API through Pico. */
@RunWith(RobolectricTestRunner::class)
class PicoLoggerDelegateTest {
    @Test
    fun eventLoggedByTheAppArrivesAtTheEventsApi(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        try {
            val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as FontsSingletonComponent
            runBlocking { component.fontsRemoteConfig.get().record(UserAgeRange.THIRTEEN_OR_OLDER) }
            // MainActivity logs an event on every resume.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            var arrived = false
            repeat(100) {
                if (arrived) return@repeat
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
                arrived = server.events.any { it["type"] == "app_session_from_icon_start" }
            }
            assertTrue(arrived)
        } finally {
            System.clearProperty("backend.baseUrl")
        }
    }
}
