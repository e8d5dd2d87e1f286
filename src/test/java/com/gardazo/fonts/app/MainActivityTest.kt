package com.gardazo.fonts.app

import com.gardazo.fonts.app.keyboardtest.TestKeyboardFragment
import com.gardazo.fonts.goThroughOnboarding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.BackendServer

/** The app's screens in MainActivity: the way through onboarding to home. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        System.setProperty("backend.baseUrl", server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.baseUrl")
        server.close()
    }

    @Test
    fun backFromHomeLeavesTheAppInsteadOfReenteringOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(goThroughOnboarding(activity, "TestKeyboardFragment") is TestKeyboardFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
