/*
 * Tests the ramen setup against a BackendServer. Setup succeeds and loads the served settings. A
 * cancelled setup does not hold up the next one, and setup fails when no server is listening. Each
 * test sets backend.baseUrl itself before taking ramen from the component, and clearBackend
 * removes it afterwards.
 */
package com.dormevan.ramen

import app.result.Result
import com.gardazo.fonts.appComponent
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.BackendServer

/** The backend client's setup as the app builds it, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class RamenSetupTest {
    @After
    fun clearBackend() {
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun setupLoadsTheServersSettings(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        val ramen = appComponent.ramen.get()
        assertTrue(runBlocking { ramen.setup() } is Result.Success)
        // "2" is the terms version the default stub settings serve.
        assertEquals("2", ramen.oracle.setup.value.settings.tosVersion)
    }

    @Test
    fun aSetupItsCallerCancelsDoesNotHoldUpTheNextOne(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        val ramen = appComponent.ramen.get()
        runBlocking {
            // As a screen that closes while the app sets up: its caller leaves mid-download.
            val first = launch { ramen.setup() }
            // yield gives the launched setup a turn to start downloading before it is cancelled.
            yield()
            first.cancelAndJoin()
            // The timeout turns a setup blocked by the cancelled one into a failure instead of a
            // hang.
            assertTrue(withTimeout(10_000) { ramen.setup() } is Result.Success)
        }
    }

    @Test
    fun setupFailsWhenTheServerIsDown() {
        // use closes the server right after its address is read, so the address points to nothing
        // listening.
        val url = BackendServer().use { it.baseUrl }
        System.setProperty("backend.baseUrl", url)
        assertTrue(runBlocking { appComponent.ramen.get().setup() } is Result.Failure)
    }
}
