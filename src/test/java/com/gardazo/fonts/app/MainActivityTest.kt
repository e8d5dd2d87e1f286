package com.gardazo.fonts.app

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.gardazo.fonts.R
import com.gardazo.fonts.app.web.WebContentActivity
import com.dormevan.brimedex.ui.BrimeDexActivity
import com.gardazo.fonts.ReplacementBackend
import com.gardazo.fonts.app.keyboardtest.TestKeyboardFragment
import com.gardazo.fonts.app.startup.AppSetupFragment
import com.gardazo.fonts.currentScreen
import com.gardazo.fonts.goThroughOnboarding
import com.gardazo.fonts.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's screens in MainActivity: the way through onboarding to home, and the secret menu. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = ReplacementBackend()

    @Test
    fun backFromHomeLeavesTheAppInsteadOfReenteringOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(goThroughOnboarding(activity, "TestKeyboardFragment") is TestKeyboardFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun infoMenuOpensTheTermsAndThePrivacyPolicy() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = goThroughOnboarding(activity, "TestKeyboardFragment")!!
        home.requireView().findViewById<View>(R.id.infoMenu).performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        fun sheet() = host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "InfoMenuBottomSheetDialog" }?.view
        assertTrue(waitFor { sheet() != null })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (button in listOf(R.id.termsButton, R.id.privacyButton)) {
            sheet()!!.findViewById<View>(button).performClick()
            assertTrue(waitFor { app.peekNextStartedActivity() != null })
            assertEquals(WebContentActivity::class.java.name, app.nextStartedActivity.component?.className)
        }
    }

    @Test
    fun fourFingersHeldOnTheAppOpenTheSecretMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The app setup puts the gesture's overlay on the activity.
        waitFor { currentScreen(activity) !is AppSetupFragment }

        val root = activity.window.decorView
        val time = SystemClock.uptimeMillis()
        val properties = Array(4) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(4) { MotionEvent.PointerCoords().apply { x = 100f + 50 * it; y = 300f } }
        for (fingers in 1..4) {
            val action = if (fingers == 1) MotionEvent.ACTION_DOWN
            else MotionEvent.ACTION_POINTER_DOWN or ((fingers - 1) shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BrimeDexActivity::class.java.name, intent?.component?.className)
        // On a device only a declared activity starts.
        assertNotNull(activity.packageManager.resolveActivity(intent, 0))
    }
}
