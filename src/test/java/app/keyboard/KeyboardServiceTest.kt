package app.keyboard

import com.gardazo.fonts.KeyboardHost
import com.gardazo.fonts.keyboard.font.fonts.Normal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.BackendServer

/** The keyboard service typing into a text field through its input view. */
@RunWith(RobolectricTestRunner::class)
class KeyboardServiceTest {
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
    fun typesAWordWithShiftAndBackspace() {
        val host = KeyboardHost(Normal())
        // Shift capitalises one letter only; backspace takes back the typo.
        host.type("Hellp<o")
        assertEquals("Hello", host.text)
    }

    @Test
    fun symbolPageTypesItsSymbolsAndGoesBackToLetters() {
        val host = KeyboardHost(Normal())
        host.tap(KeyboardHost.KEYCODE_MODE_CHANGE)
        host.tap('1'.code)
        host.tap(KeyboardHost.KEYCODE_SHIFT)
        host.tap('<'.code)
        host.tap(KeyboardHost.KEYCODE_MODE_CHANGE)
        host.tap('a'.code)
        assertEquals("1<a", host.text)
    }
}
