/*
 * Drives a KeyboardHost under Robolectric to check how the font to type in is chosen. The chosen
 * font changes what typed letters become, and a locked font is covered by its unlock offer. An
 * expired reward locks its font again, the kaomoji button types kaomoji, and the language switch
 * moves to the Russian layout. Tests that depend on locks first run the ramen setup. They then
 * wait until the service reports Gothic locked, because that state arrives asynchronously.
 */
package app.keyboard

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import app.rewards.UnlockReward
import com.gardazo.fonts.KeyboardHost
import com.gardazo.fonts.R
import com.gardazo.fonts.ReplacementBackend
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.keyboard.font.fonts.Gothic
import com.gardazo.fonts.keyboard.font.fonts.Kaomoji
import com.gardazo.fonts.keyboard.font.fonts.Normal
import com.gardazo.fonts.keyboard.font.fonts.Typewriter
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivityInitialContent
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredFragment
import com.gardazo.fonts.waitFor
import ime.ImeSubtype
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Choosing the font to type in: the font strip, its locked fonts, the kaomoji button and the keyboard's languages. */
@RunWith(RobolectricTestRunner::class)
class FontStripTest {
    /**
     * Each test runs with the replacement backend that this rule provides.
     */
    @get:Rule
    val backend = ReplacementBackend()

    @Test
    fun fontChosenOnTheStripTypesInIt() {
        val host = KeyboardHost(Normal())
        host.chooseFont("SerifBold")
        host.type("Hi")
        // Each of the two typed letters comes out as one surrogate pair, not as the plain letter.
        assertEquals("\uD835\uDC07\uD835\uDC22", host.text)
        // Strip items are tagged with their font's name, and the chosen one is marked selected.
        assertTrue(host.service.fontListScroll.findViewWithTag<View>("SerifBold").isSelected)
    }

    @Test
    fun lockedFontIsCoveredByItsUnlockOfferForAUserWhoIsNotPremium() {
        // Until the setup has run, the lock state is not known.
        runBlocking { appComponent.ramen.get().setup() }
        val host = KeyboardHost(Normal())
        assertTrue(waitFor { host.service.isFontLocked(Gothic()) })
        host.chooseFont("Gothic")
        // A tap on the keys reaches the offer over them, and types nothing.
        val key = host.view.keyboard.keys.first { it.codes[0] == 'h'.code }
        // The touch is given in the input view's coordinates, so the key's centre is offset by the
        // keyboard view's top.
        val y = host.view.top + key.y + key.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            host.inputView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, key.x + key.width / 2f, y, 0))
        }
        // The offer takes the tap, so no letter is typed.
        assertEquals("", host.text)
        host.click(R.id.unlock_ads_button)
        // The unlock button opens the rewarded-ads content, with the locked font as its trigger
        // point.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(KeyboardFiredActivityInitialContent.RewardedAds(NavigationTriggerPoint.FontUnlock("Gothic")),
            started.getParcelableExtra<KeyboardFiredActivityInitialContent>(KeyboardFiredFragment.NAVIGATION_CONTENT))
    }

    @Test
    fun lockedFontsUnlockOfferLeavesTheEmojiPanelAndComesBackWithTheLetters() {
        runBlocking { appComponent.ramen.get().setup() }
        val host = KeyboardHost(Normal())
        assertTrue(waitFor { host.service.isFontLocked(Gothic()) })
        host.chooseFont("Gothic")
        // The blur view is the offer. Opening the emoji panel hides it, and switching back to the
        // letters shows it again.
        val offer = host.inputView.findViewById<View>(R.id.blur_view)
        assertTrue(offer.isVisible)
        host.click(R.id.button_emoji)
        assertFalse(offer.isVisible)
        host.click(R.id.emoji_switch_back)
        assertTrue(offer.isVisible)
    }

    @Test
    fun expiredRewardLocksItsFontAgainWhileACurrentOneUnlocksIt() {
        runBlocking {
            appComponent.ramen.get().setup()
            val rewards = appComponent.createFontsUsageDao()
            // The Gothic reward started 25 hours ago and lasts 24, so it expired an hour ago. The
            // Typewriter reward starts now and holds for 24 hours.
            rewards.saveAdReward(UnlockReward.SingleFontReward(Date(System.currentTimeMillis() - Duration.ofHours(25).toMillis()), Duration.ofHours(24), "Gothic"))
            rewards.saveAdReward(UnlockReward.SingleFontReward(Date(), Duration.ofHours(24), "Typewriter"))
        }
        val host = KeyboardHost(Normal())
        assertTrue(waitFor { host.service.isFontLocked(Gothic()) && !host.service.isFontLocked(Typewriter()) })
    }

    @Test
    fun kaomojiButtonTypesKaomojiAndTheFontsButtonGoesBack() {
        val host = KeyboardHost(Normal())
        host.click(R.id.button_kaomoji)
        host.tap(1001)
        // The tap typed the first of Kaomoji's letters.
        assertEquals(Kaomoji().letters[0], host.text)
        host.click(R.id.button_fonts)
        host.type("a")
        // Going back to the fonts keeps the kaomoji already typed and types the next letter after
        // it; the kaomoji button is no longer selected.
        assertEquals(Kaomoji().letters[0].toString() + "a", host.text)
        assertFalse(host.inputView.findViewById<View>(R.id.button_kaomoji).isSelected)
    }

    @Test
    fun russianLayoutTypesCyrillic() {
        val host = KeyboardHost(Normal())
        // With English first and Russian second, one language-switch tap moves to Russian. The
        // same keys then type Cyrillic, so the six Latin keys give the six letters of the expected
        // word.
        host.service.appPreferences.activeLanguages = listOf(ImeSubtype.ENGLISH_US_QWERTY, ImeSubtype.RUSSIAN_RU_QWERTY)
        host.tap(LegacyFontsInputMethodService.KEYCODE_LANGUAGE_SWITCH)
        host.type("pqicfs")
        assertEquals("привет", host.text)
    }
}
