/*
 * Starts WebContentActivity through its static start method from the application, builds the
 * activity from the queued intent, and tests its WebView. The tests cover the loaded URL, how the
 * WebViewClient decides which links leave the view, and the close button. Link handling is checked
 * by calling shouldOverrideUrlLoading directly on the client that the WebView's shadow holds.
 */
package com.gardazo.fonts.app.web

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.gardazo.fonts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebContentActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Takes the intent that start queued on the application and builds the activity from it.
     */
    private fun launch(url: String): WebContentActivity {
        WebContentActivity.start(app, url)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WebContentActivity::class.java, intent).setup().get()
    }

    private fun WebContentActivity.webView() = findViewById<WebView>(R.id.webView)

    /**
     * True means the view does not load the link itself.
     */
    private fun WebContentActivity.followLink(url: String): Boolean =
        shadowOf(webView()).webViewClient.shouldOverrideUrlLoading(webView(), url)

    @Test
    fun startFromOutsideAnActivityOpensTheUrlInANewTask() {
        WebContentActivity.start(app, "https://maker.example/terms")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebContentActivity::class.java.name, intent.component?.className)
        // The flag is required because the start comes from an application context rather than an
        // activity.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val activity = Robolectric.buildActivity(WebContentActivity::class.java, intent).setup().get()
        assertEquals("https://maker.example/terms", shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun trustedHostsAndTheirSubdomainsStayInTheViewOthersGoToABrowser() {
        val activity = launch("https://maker.example/privacy")

        // A subdomain of a listed host and a mail link both return false, so the WebView loads
        // them itself.
        assertFalse(activity.followLink("https://survey.qualtrics.com/form"))
        assertFalse(activity.followLink("mailto:help@maker.example"))

        // No browser is installed: the link is kept from the view and a toast says so.
        assertTrue(activity.followLink("https://notqualtrics.com/page"))
        // No activity matches the view intent yet, so nothing starts.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.no_internet_browser_installed), ShadowToast.getTextOfLatestToast())

        val browser = Intent(Intent.ACTION_VIEW, Uri.parse("https://notqualtrics.com/page"))
        // Registers an activity for this exact intent, so the view intent now resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(browser, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        assertTrue(activity.followLink("https://notqualtrics.com/page"))
        // The browser receives the link's URL as its data.
        assertEquals(browser.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun closeButtonLeavesTheScreen() {
        val activity = launch("https://maker.example/terms")
        activity.findViewById<android.view.View>(R.id.webContentCloseButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
