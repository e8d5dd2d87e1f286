/*
 * Runs the app setup use case for the APP scope against a BackendServer. It waits until the server
 * holds a debug event whose categories are exactly app_setup and pending. It then checks that all
 * requests under /apps/ went to the single events endpoint for com.gardazo.fonts.
 */
package com.dormevan.spidersense

import app.scope.ScopeType
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.BackendServer

/** SpiderSense as the app builds it: a debug event the app logs is stored, then sent to the debug-events API. */
@RunWith(RobolectricTestRunner::class)
class DebugEventUploadTest {
    @After
    fun clearBackend() {
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun appSetupEventIsStoredThenUploaded(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        runBlocking { appComponent.setupAppUseCase.get().execute(ScopeType.APP) }

        // The event may reach the server after execute returns, so the received events are polled
        // with waitFor.
        assertTrue(waitFor { server.debugEvents.any { it["categories"] == listOf("app_setup", "pending") } })
        // distinct folds repeated uploads to the same endpoint into one entry, while any other
        // /apps/ path makes the lists differ.
        assertEquals(listOf("POST /v2/public/apps/com.gardazo.fonts/events"), server.requests.filter { it.contains("/apps/") }.distinct())
    }
}
