package com.dormevan.spidersense

import android.os.Looper
import app.scope.ScopeType
import com.gardazo.fonts.FontsSingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.BackendServer

/** SpiderSense as the app builds it: a debug event the app logs is stored, then sent to the debug-events API. */
@RunWith(RobolectricTestRunner::class)
class DebugEventUploadTest {
    private val component
        get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as FontsSingletonComponent

    @After
    fun clearBackend() {
        System.clearProperty("backend.baseUrl")
    }

    private fun waitFor(tries: Int = 100, condition: () -> Boolean): Boolean {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(100)
        }
        return condition()
    }

    @Test
    fun appSetupEventIsStoredThenUploaded(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        runBlocking { component.setupAppUseCase.get().execute(ScopeType.APP) }

        assertTrue(waitFor { server.debugEvents.any { it["categories"] == listOf("app_setup", "pending") } })
        assertEquals(listOf("POST /v2/public/apps/com.gardazo.fonts/events"), server.requests.filter { it.contains("/apps/") }.distinct())
    }
}
