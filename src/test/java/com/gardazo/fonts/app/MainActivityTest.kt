/*
 * Drives MainActivity against the ReplacementBackend rule's server. Each test builds a fresh
 * activity and walks it through onboarding with goThroughOnboarding up to a named screen. It then
 * acts on views with clicks, key events or raw touch events and uses waitFor to wait for the
 * result. Started activities are read from the application shadow's queue: peekNextStartedActivity
 * looks without removing, and nextStartedActivity removes. The private helpers leave the
 * enable-keyboard screen, tap Compose text through its accessibility nodes, and send the
 * four-finger hold whose intent one test starts to reach the feature flags.
 */
package com.gardazo.fonts.app

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.featureflags.FeatureFlag
import brimedex.BrimeDexItem
import com.gardazo.fonts.R
import com.gardazo.fonts.app.web.WebContentActivity
import com.dormevan.brimedex.ui.BrimeDexActivity
import com.gardazo.fonts.ReplacementBackend
import com.gardazo.fonts.app.keyboardtest.TestKeyboardFragment
import com.gardazo.fonts.app.solnoro.EnableKeyboardFragment
import com.gardazo.fonts.app.startup.AppSetupFragment
import com.gardazo.fonts.featureflags.FeatureFlagsFragment
import com.gardazo.fonts.themes.AppFiredKeyboardThemesFragment
import com.gardazo.fonts.currentScreen
import com.gardazo.fonts.enableKeyboard
import com.gardazo.fonts.goThroughOnboarding
import com.gardazo.fonts.waitFor
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.BackendServer

/** The app's screens in MainActivity: the way through onboarding to home, and the secret menu. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Starts the backend server for each test; the feature-flag test swaps in another server
     * through this rule's server property.
     */
    @get:Rule
    val backend = ReplacementBackend()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun backFromHomeLeavesTheAppInsteadOfReenteringOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // goThroughOnboarding stops at the screen whose class name it is given and returns that
        // fragment.
        assertTrue(goThroughOnboarding(activity, "TestKeyboardFragment") is TestKeyboardFragment)

        // Home has no onboarding screen under it to go back to, so the activity finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnTheThemesScreenReturnsHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val themesButton = goThroughOnboarding(activity, "TestKeyboardFragment")!!.requireView().findViewById<View>(R.id.themesButton)
        assertTrue(waitFor { themesButton.isShown })
        themesButton.performClick()
        // Waits for the themes screen's view to take focus, because dispatchKeyEventPreIme passes
        // key events down the focus path.
        assertTrue(waitFor { (currentScreen(activity) as? AppFiredKeyboardThemesFragment)?.view?.isFocused == true })

        // One press of Back: its key down and up, which the window hands over before the keyboard.
        val time = SystemClock.uptimeMillis()
        // Both events share one down time, so they count as a single press.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            activity.window.decorView.dispatchKeyEventPreIme(KeyEvent(time, time, action, KeyEvent.KEYCODE_BACK, 0))
        }
        assertTrue(waitFor { currentScreen(activity) is TestKeyboardFragment })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theEnableKeyboardScreenOnceLeftIsFreed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = leaveTheEnableKeyboardScreen(activity)
        // System.gc() runs on every check, so the reference can clear between tries; it stays set
        // while anything still holds the fragment.
        assertTrue(waitFor(30) { System.gc(); screen.get() == null })
    }

    @Test
    fun infoMenuOpensTheTermsAndThePrivacyPolicy() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = goThroughOnboarding(activity, "TestKeyboardFragment")!!
        home.requireView().findViewById<View>(R.id.infoMenu).performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        // Looked up again on each call and matched by simple class name, because the sheet is only
        // created after the click.
        fun sheet() = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "InfoMenuBottomSheetDialog" }?.view
        assertTrue(waitFor { sheet() != null })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (button in listOf(R.id.termsButton, R.id.privacyButton)) {
            sheet()!!.findViewById<View>(button).performClick()
            // Peeking leaves the intent queued; nextStartedActivity then removes it, so the
            // privacy button's pass sees only its own intent.
            assertTrue(waitFor { app.peekNextStartedActivity() != null })
            assertEquals(WebContentActivity::class.java.name, app.nextStartedActivity.component?.className)
        }
    }

    @Test
    fun aHoldOnTheReadyLabelThatAScrollCancelsOpensNothing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = goThroughOnboarding(activity, "TestKeyboardFragment")!!
        val label = home.requireView().findViewById<View>(R.id.testKeyboardReadyLabel)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Empties the queue of activities started during onboarding, so only a start caused by the
        // touch below could be found.
        while (app.nextStartedActivity != null) continue
        val time = SystemClock.uptimeMillis()
        // A down followed by a cancel is what a parent sends when a scroll takes over the gesture.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL)) {
            label.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, 10f, 0))
        }
        // Moves the main looper's clock six seconds ahead, so anything the touch scheduled with a
        // delay has run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // waitFor returns false when its check never holds, so this passes only if no activity was
        // started.
        assertFalse(waitFor(20) { app.peekNextStartedActivity() != null })
    }

    @Test
    fun fourFingersHeldOnTheAppOpenTheSecretMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = openSecretMenu(activity)
        assertEquals(BrimeDexActivity::class.java.name, intent?.component?.className)
        // On a device only a declared activity starts.
        assertNotNull(activity.packageManager.resolveActivity(intent, 0))
    }

    @Test
    fun aTappedFeatureFlagShowsItsNewStateAtOnce() {
        // A developer (the served is_spooner) has the feature flags in the secret menu.
        val settings = folder.newFile("settings.json")
        // String.replace changes nothing unless the file holds the entry with exactly this
        // spacing.
        settings.writeText(File("stubs/replacement/settings.json").readText().replace("\"is_spooner\": false", "\"is_spooner\": true"))
        backend.server.close()
        // The new server's address goes into the system property that the app reads its base URL
        // from, before the activity is built.
        backend.server = BackendServer(settings).also { System.setProperty("backend.baseUrl", it.baseUrl) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Starts the secret menu's activity with the intent from the four-finger hold; its list
        // appears as an AlertDialog.
        Robolectric.buildActivity(BrimeDexActivity::class.java, openSecretMenu(activity)).setup()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // The position of the row titled Feature flags, or null while the list has no such row
        // yet.
        fun item() = (0 until menu.listView.count).firstOrNull { (menu.listView.adapter.getItem(it) as BrimeDexItem).title.contains("Feature flags") }
        assertTrue(waitFor { item() != null })
        menu.listView.performItemClick(null, item()!!, 0)
        assertTrue(waitFor { (currentScreen(activity) as? FeatureFlagsFragment)?.viewModel?.getState() != null })
        val screen = currentScreen(activity) as FeatureFlagsFragment
        // getValue throws if the state has no entry for TEXT_ART.
        fun textArt() = screen.viewModel.getState()!!.modifiableFeatureFlags.getValue(FeatureFlag.TEXT_ART).enabled
        assertFalse(textArt())

        // A row hands on the value its switch shows, so a second tap switches the flag back only
        // when the first one redrew the switch as on.
        val compose = screen.requireView().findViewById<ViewGroup>(R.id.composeView).getChildAt(0)
        tapText(compose, "Text art")
        assertTrue(waitFor { textArt() })
        tapText(compose, "Text art")
        assertTrue(waitFor { !textArt() })
    }

    /** Enables and chooses the keyboard on the enable-keyboard screen, which the app then leaves; returns that screen, weakly held. */
    private fun leaveTheEnableKeyboardScreen(activity: MainActivity): WeakReference<EnableKeyboardFragment> {
        // Enabling the keyboard here makes the app move on, so the fragment must stop being the
        // current screen before it is returned.
        val screen = goThroughOnboarding(activity, "EnableKeyboardFragment") as EnableKeyboardFragment
        enableKeyboard(screen.requireView())
        assertTrue(waitFor { currentScreen(activity) !== screen })
        // Only a weak reference leaves the helper, so the caller does not keep the fragment alive
        // itself.
        return WeakReference(screen)
    }

    /** Taps the middle of the text [text] on the Compose screen [view], found among its semantics nodes. */
    private fun tapText(view: View, text: String) {
        // Probes virtual node ids 0 to 100 and compares the string form of each node's text; a
        // node without text reads as "null" and does not match.
        fun node() = (0..100).firstNotNullOfOrNull { id -> view.accessibilityNodeProvider.createAccessibilityNodeInfo(id)?.takeIf { "${it.text}" == text } }
        assertTrue(waitFor { node() != null })
        // Bounds in screen coordinates; their centre is the touch point for both events.
        val bounds = Rect().also { node()!!.getBoundsInScreen(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        }
    }

    /** Holds four fingers on [activity] as the user would; returns the intent the app started. */
    private fun openSecretMenu(activity: MainActivity): Intent? {
        // The app setup puts the gesture's overlay on the activity.
        waitFor { currentScreen(activity) !is AppSetupFragment }

        // The decor view is the window's root, so the overlay added by the app setup sees the
        // events.
        val root = activity.window.decorView
        val time = SystemClock.uptimeMillis()
        val properties = Array(4) { MotionEvent.PointerProperties().apply { id = it } }
        // The fingers sit 50 pixels apart on one line: x is 100, 150, 200 and 250, and y is 300.
        val coords = Array(4) { MotionEvent.PointerCoords().apply { x = 100f + 50 * it; y = 300f } }
        for (fingers in 1..4) {
            // The first finger is a plain down, and each later finger is a pointer down with its
            // index in the upper bits: the fourth finger sends ACTION_POINTER_DOWN combined with
            // index 3 shifted by ACTION_POINTER_INDEX_SHIFT.
            val action = if (fingers == 1) MotionEvent.ACTION_DOWN
            else MotionEvent.ACTION_POINTER_DOWN or ((fingers - 1) shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
            // Each event carries every finger that is down so far, taken from the start of the two
            // arrays.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        // Lets the hold's delayed handling run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Removes and returns the next started intent, or null if the hold started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }
}
