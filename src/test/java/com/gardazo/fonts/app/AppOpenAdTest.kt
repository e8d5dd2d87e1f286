package com.gardazo.fonts.app

import android.content.ContentProvider
import android.os.Looper
import com.gardazo.fonts.goThroughOnboarding
import com.gardazo.fonts.waitFor
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.BackendServer

/** App-open ads: the process lifecycle, started by the manifest's startup provider, tells the app it is back. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    @Test
    fun returningToTheAppAsksForAnAppOpenAdAndReportsThatNoneCame(): Unit = BackendServer().use { server ->
        System.setProperty("backend.baseUrl", server.baseUrl)
        System.setProperty("billing.store", "stubs/store/products.json")
        // A device creates the manifest's providers as the app starts; Robolectric leaves that to the test.
        val app = RuntimeEnvironment.getApplication()
        val provider = app.packageManager.resolveContentProvider("${app.packageName}.androidx-startup", 0)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // An adult user, for whom ads are requested.
            goThroughOnboarding(controller.get())

            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            controller.start().resume()
            assertTrue(waitFor { server.events.any { it["type"] == "app_open_ads_error" } })
        } finally {
            // The process lifecycle is one for the whole test run: leave it stopped.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            System.clearProperty("backend.baseUrl")
            System.clearProperty("billing.store")
        }
    }
}
