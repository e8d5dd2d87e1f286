/*
 * Starts MainActivity against a fresh BackendServer, with the billing store read from a products
 * file. It polls until the setup shows its first onboarding screen, then walks on to the
 * enable-keyboard screen and reads the app component's storage. The system properties are set
 * before the activity is built and cleared in finally, because they are JVM-wide and would carry
 * into later tests.
 */
package com.gardazo.fonts.app

import android.os.Looper
import app.ralvidex.data.EnabledKeyboardsStorage
import com.gardazo.fonts.app.solnoro.EnableKeyboardFragment
import com.gardazo.fonts.app.startup.LegalFragment
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.goThroughOnboarding
import com.gardazo.fonts.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.BackendServer

/** The program's start: FontsApp from the manifest, MainActivity and its app-setup screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun setupRunsAgainstTheBackendAndOpensTheFirstOnboardingScreen(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        System.setProperty("billing.store", "stubs/store/products.json")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val host = activity.supportFragmentManager.primaryNavigationFragment!!
            var screen = host.childFragmentManager.primaryNavigationFragment
            // At most 100 rounds of idling the main looper and sleeping 100 ms, about ten seconds
            // in all; return@repeat ends only the current round, so once the legal screen is seen
            // the remaining rounds do nothing.
            repeat(100) {
                if (screen is LegalFragment) return@repeat
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
                screen = host.childFragmentManager.primaryNavigationFragment
            }
            assertTrue(server.requests.contains("GET /v1/setup"))
            // A new user has accepted no terms yet, so the legal screen comes first.
            assertEquals(LegalFragment::class.java, screen?.javaClass)

            // The enable-keyboard screen stores the device's enabled keyboards; the start records no crash.
            assertTrue(goThroughOnboarding(activity) is EnableKeyboardFragment)
            val stored = EnabledKeyboardsStorage(appComponent.enabledKeyboardsStore.get())
            // Polled, because the enabled keyboards may be stored after the screen appears.
            assertTrue(waitFor { runBlocking { stored.getEnabledKeyboards() } == listOf("com.android.inputmethod.latin") })
            // getAndClearHasCrashed also resets the flag it returns.
            assertFalse(runBlocking { appComponent.crashStorage.get().getAndClearHasCrashed() })
        } finally {
            System.clearProperty("backend.baseUrl")
            System.clearProperty("billing.store")
        }
    }
}
