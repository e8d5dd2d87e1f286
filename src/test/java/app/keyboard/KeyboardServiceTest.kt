/*
 * Robolectric tests drive a KeyboardHost built on the Normal font and check the text it leaves in
 * the field. Each test makes a fresh host and feeds it one of three things: key codes with tap,
 * strings with type, or panel-button clicks by resource id. It then compares host.text with the
 * expected string. Panel tests find their views inside host.inputView and check visibility both
 * while the panel is open and after its switch-back button. The ReplacementBackend rule wraps
 * every test.
 */
package app.keyboard

import com.gardazo.fonts.KeyboardHost
import com.gardazo.fonts.ReplacementBackend
import com.gardazo.fonts.keyboard.font.fonts.Normal
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import android.widget.GridView
import android.text.InputType
import app.messages.MessagePresets
import app.ralvidex.data.EnabledKeyboardsStorage
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.waitFor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.gardazo.fonts.clipboard.uicomponents.ClipboardView
import com.gardazo.fonts.keyboard.emoji.EmojiImageView
import com.gardazo.fonts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The keyboard service typing into a text field through its input view. */
@RunWith(RobolectricTestRunner::class)
class KeyboardServiceTest {
    /**
     * The getter target lets JUnit find the rule, since a Kotlin property's backing field is
     * private.
     */
    @get:Rule
    val backend = ReplacementBackend()

    @Test
    fun typesAWordWithShiftAndBackspace() {
        val host = KeyboardHost(Normal())
        // Shift capitalises one letter only; backspace takes back the typo.
        host.type("Hellp<o")
        assertEquals("Hello", host.text)
        // The keyboard's start stores the device's enabled keyboards and records no crash.
        val stored = EnabledKeyboardsStorage(appComponent.enabledKeyboardsStore.get())
        // The whole list is compared, so a missing or extra keyboard id fails the test.
        assertTrue(waitFor { runBlocking { stored.getEnabledKeyboards() } == listOf("com.android.inputmethod.latin") })
        assertFalse(runBlocking { appComponent.crashStorage.get().getAndClearHasCrashed() })
    }

    @Test
    fun symbolPageTypesItsSymbolsAndGoesBackToLetters() {
        val host = KeyboardHost(Normal())
        // Only the three character codes add text: mode change, '1', shift, '<', mode change, 'a'
        // gives "1<a".
        host.tap(KeyboardHost.KEYCODE_MODE_CHANGE)
        host.tap('1'.code)
        host.tap(KeyboardHost.KEYCODE_SHIFT)
        host.tap('<'.code)
        host.tap(KeyboardHost.KEYCODE_MODE_CHANGE)
        host.tap('a'.code)
        assertEquals("1<a", host.text)
    }

    @Test
    fun typesACapitalAfterAFullStopInAFieldAskingForSentenceCapitals() {
        // The input type joins the text class with the sentence-capitals flag; tapping "ok. so"
        // capitalises the first 'o' and the 's' after ". ", giving "Ok. So".
        val host = KeyboardHost(Normal(), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        "ok. so".forEach { host.tap(it.code) }
        assertEquals("Ok. So", host.text)
    }

    @Test
    fun aLetterTappedAfterACancelledLongPressIsTyped() {
        val host = KeyboardHost(Normal())
        // The long press runs in a window, as the keyboard's own.
        host.activity.addContentView(host.inputView, ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT))
        val key = host.view.keyboard.keys.first { it.codes[0] == 'e'.code }
        // The centre of the 'e' key, in the keyboard view's coordinates.
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        host.view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // The held key opens its accents; then the system takes the gesture away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0))
        // Only "a" may be committed, so neither the held 'e' nor an accent leaks into the field.
        host.type("a")
        assertEquals("a", host.text)
    }

    @Test
    fun phrasesButtonOpensThePhrasesPanelAndAPresetIsTyped() {
        val host = KeyboardHost(Normal())
        host.click(R.id.button_phrases)
        val panel = host.inputView.findViewById<ClipboardView>(R.id.clipboard_view)
        assertTrue(panel.isVisible)
        // The presets' categories are tabs, in the presets' order.
        val tabs = panel.categoriesAdapter.currentList
        assertEquals(
            listOf("Names", "Greetings", "Slang", "Love", "Pick-up lines", "Reactions", "Questions", "Funny", "Hashtags"),
            tabs.map { it.displayName }.takeLast(9),
        )
        val text = host.tapPhrase()
        // The tapped phrase must be one of the presets' subtype values and be committed unchanged.
        assertTrue(MessagePresets().getSubtypes().any { it.value == text })
        assertEquals(text, host.text)
    }

    @Test
    fun afterTheTextArtPanelTheLettersTypeAgain() {
        val host = KeyboardHost(Normal())
        host.click(R.id.button_text_art)
        assertTrue(host.inputView.findViewById<View>(R.id.text_art_view).isVisible)
        host.click(R.id.talle_tor_switch_back)
        // Both conditions must hold: the letter view is shown again and the text art panel is
        // hidden.
        assertTrue(host.view.isVisible && !host.inputView.findViewById<View>(R.id.text_art_view).isVisible)
        host.type("so")
        assertEquals("so", host.text)
    }

    @Test
    fun emojiButtonOpensTheEmojiPanelAnEmojiIsTypedAndAbcGoesBack() {
        val host = KeyboardHost(Normal())
        host.click(R.id.button_emoji)
        val panel = host.inputView.findViewById<ViewPager>(R.id.emojiViewPager)
        assertTrue(host.inputView.findViewById<View>(R.id.emoji_view).isVisible)
        // An emoji of the first category's page, built beside the (empty) recent page.
        val emoji = panel.children.filterIsInstance<GridView>()
            .flatMap { it.children }.filterIsInstance<EmojiImageView>().first()
        emoji.performClick()
        // The field holds exactly the emoji's unicode string and nothing else.
        assertEquals(emoji.emoji.unicode, host.text)
        // ABC goes back to the letters.
        host.click(R.id.emoji_switch_back)
        assertTrue(host.view.isVisible && !host.inputView.findViewById<View>(R.id.emoji_view).isVisible)
    }
}
