/*
 * Checks that the activation manager starts enabled. It also checks that disabling and enabling
 * only reach its state flow once the main looper runs, so a caller sees the old state until then.
 */
package app.keyboard

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application is used, so the app's own start-up code does not run for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardActivationManagerTest {

    /**
     * Reads the state's current value as the first item of the flow.
     */
    private fun KeyboardActivationManager.state() = runBlocking { getActivationState().first() }

    @Test
    fun disablingAndEnablingChangesTheStateOnceTheMainLooperRuns() {
        val manager = KeyboardActivationManager()
        assertEquals(KeyboardActivationState.ActivationState.ENABLED, manager.state())

        manager.disableKeyboard()
        // The change is still queued on the main looper, so the state has not moved yet.
        assertEquals(KeyboardActivationState.ActivationState.ENABLED, manager.state())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KeyboardActivationState.ActivationState.DISABLED, manager.state())

        manager.enableKeyboard()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KeyboardActivationState.ActivationState.ENABLED, manager.state())
    }
}
