/*
 * Each test serves the stub settings, with optional edits, through a local BackendServer. It runs
 * the ramen setup against that server and records the user as thirteen or older. It then drives a
 * KeyboardHost and checks that each prompt shows, reacts to its buttons and stores what the user
 * did, so that after a restart it stays hidden. Prompts load asynchronously: a prompt's showing is
 * awaited with waitFor. Its absence is only checked after the notification banner or the awaited
 * prompt has shown, so that the checks are known to have run.
 */
package app.keyboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import age.signal.UserAgeRange
import app.billing.PurchaseManager
import app.editor.EditorPanel
import app.ralvidex.data.RateUsFakeDoorRepositoryImpl
import app.result.Result
import com.gardazo.fonts.KeyboardHost
import com.gardazo.fonts.R
import com.gardazo.fonts.appComponent
import com.gardazo.fonts.keyboard.font.fonts.Gothic
import com.gardazo.fonts.keyboard.font.fonts.Sans
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivity
import com.gardazo.fonts.waitFor
import com.google.android.gms.ads.AdView
import java.io.File
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import oracle.adapter.GetNextDailyFontsUnlockPromptShowDateUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.BackendServer

/**
 * The keyboard's prompts as a new adult user meets them, with the replacement serving the settings
 * that turn them on (stubs/replacement/settings.json).
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardPromptsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Kept so that tearDown can close the server. It stays null in a test that never calls
     * adultUser.
     */
    private var server: BackendServer? = null

    /** Serves the settings, changed by [edit], and makes the user an adult who has fetched them. */
    private fun adultUser(edit: (String) -> String = { it }) {
        val settings = folder.newFile("settings.json")
        settings.writeText(edit(File("stubs/replacement/settings.json").readText()))
        // The base URL property points the app at the local server. It must be set before the
        // setup, which reads the settings from that server.
        server = BackendServer(settings).also { System.setProperty("backend.baseUrl", it.baseUrl) }
        runBlocking {
            appComponent.ramen.get().setup()
            // As the age screen's use case does: the age is told to its listeners and stored.
            appComponent.userAgeHandler.get().record(UserAgeRange.THIRTEEN_OR_OLDER)
            appComponent.createUserPersonalInfoRepository().setIsUserAgeOverMinimumForLogging(true)
        }
    }

    @After
    fun tearDown() {
        // Clearing the property keeps the next test from reaching a server that is now closed.
        System.clearProperty("backend.baseUrl")
        server?.close()
    }

    private fun KeyboardHost.view(id: Int): View = inputView.findViewById(id)

    private fun KeyboardHost.shown(id: Int) = view(id).isVisible

    /** The input view starts again, as on the next text field. */
    private fun KeyboardHost.restart() {
        // Starts the input view as a new field would, with restarting false. It then idles the
        // main looper so that the work posted by the start runs.
        service.onStartInputView(EditorInfo(), false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the prompts' checks run: the new-feature banner shows on every start until dismissed. */
    private fun KeyboardHost.awaitPrompts(id: Int = R.id.notification_banner) = assertTrue(waitFor { shown(id) })

    /** A styled-font keyboard on which the rate-us prompt shows on the next field. */
    private fun rateUsPromptHost(): KeyboardHost {
        adultUser()
        val host = KeyboardHost(Sans())
        // Waiting for the banner shows that the prompt checks ran, so the false that follows means
        // the rate-us prompt was really held back.
        host.awaitPrompts()
        assertFalse(host.shown(R.id.rate_us_prompt))

        // The served count is 10 styled keystrokes.
        host.type("abcdefghijkl")
        val repository = host.service.getRateUsFakeDoorRepository() as RateUsFakeDoorRepositoryImpl
        // The trigger is stored asynchronously. The prompt only shows on the next start, which is
        // why the input view restarts.
        assertTrue(waitFor { runBlocking { repository.getIsRateUsFakeDoorPromptTriggered() } })
        host.restart()
        assertTrue(waitFor { host.shown(R.id.rate_us_prompt) })
        return host
    }

    @Test
    fun rateUsPromptShowsAfterTheKeystrokesCountAndStoresTheRating() {
        val host = rateUsPromptHost()
        val repository = host.service.getRateUsFakeDoorRepository() as RateUsFakeDoorRepositoryImpl
        // Picking the fourth star selects stars one to four and leaves the fifth unselected.
        host.view(R.id.rate_us_star_4).performClick()
        assertEquals(listOf(true, true, true, true, false),
            listOf(R.id.rate_us_star_1, R.id.rate_us_star_2, R.id.rate_us_star_3, R.id.rate_us_star_4, R.id.rate_us_star_5).map { (host.view(it) as ImageView).isSelected })
        host.view(R.id.rate_us_prompt_submit).performClick()
        assertFalse(host.shown(R.id.rate_us_prompt))
        assertTrue(waitFor { runBlocking { repository.getIsRateUsFakeDoorPromptSubmitted() } })

        // Once submitted it doesn't show again.
        host.restart()
        host.awaitPrompts()
        // The prompt must stay hidden for the whole wait.
        assertFalse(waitFor(20) { host.shown(R.id.rate_us_prompt) })
    }

    @Test
    fun rateUsPromptRateInStoreDoesNotComeBack() {
        val host = rateUsPromptHost()
        // Rating in the store also hides the prompt and, as the restart shows, keeps it from
        // coming back.
        host.view(R.id.rate_us_prompt_store).performClick()
        assertFalse(host.shown(R.id.rate_us_prompt))

        host.restart()
        host.awaitPrompts()
        assertFalse(waitFor(20) { host.shown(R.id.rate_us_prompt) })
    }

    @Test
    fun notificationBannerShowsTheNewFeatureAndDismissStoresIt() {
        adultUser()
        val host = KeyboardHost()
        host.awaitPrompts()
        // The served banner announces the themes feature. Dismissing it stores THEMES as a feature
        // already shown and resets the session count to 0.
        assertEquals("New: keyboard themes", (host.view(R.id.notification_text) as TextView).text.toString())

        host.view(R.id.notification_dismiss_button).performClick()
        val repository = appComponent.createNotificationBannerRepository()
        assertTrue(waitFor { runBlocking { (repository.getShownNotificationBannerFeatures() as Result.Success).value } == listOf(EditorPanel.THEMES) })
        assertTrue(waitFor { runBlocking { repository.getSessionCountSinceLastNotificationBannerDismiss() } == 0 })

        // The next sessions only count towards the next banner.
        host.restart()
        // A restart counts one more session, so the count is 1, and the dismissed banner does not
        // return.
        assertTrue(waitFor { runBlocking { repository.getSessionCountSinceLastNotificationBannerDismiss() } == 1 })
        assertFalse(host.shown(R.id.notification_banner))
    }

    @Test
    fun dailyFontsUnlockPromptShowsWhenDueAndWatchLaterStoresTheNextDate() {
        adultUser()
        val host = KeyboardHost()
        host.awaitPrompts(R.id.daily_fonts_unlock_prompt)
        assertEquals("Unlock all fonts for 24 hours", (host.view(R.id.daily_fonts_unlock_prompt_text) as TextView).text.toString())
        assertEquals("Watch 1 ad", (host.view(R.id.daily_fonts_unlock_prompt_ads_button) as TextView).text.toString())

        // Subscribe opens the paywall from the keyboard.
        host.view(R.id.daily_fonts_unlock_prompt_paywall_button).performClick()
        // The paywall button starts the keyboard-fired activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(KeyboardFiredActivity::class.java.name, started.component?.className)

        host.view(R.id.daily_fonts_unlock_prompt_watch_later_button).performClick()
        assertFalse(host.shown(R.id.daily_fonts_unlock_prompt))
        // The served cooldown is a day.
        val nextShowDate = GetNextDailyFontsUnlockPromptShowDateUseCase(appComponent.createUserProgressStorage())
        // Watch later stores the next show date a day ahead. Checking against 23 hours leaves
        // slack for the time between the click and the check.
        assertTrue(waitFor { runBlocking { nextShowDate.requestDate() }?.after(Date.from(Date().toInstant().plus(Duration.ofHours(23)))) == true })

        host.restart()
        host.awaitPrompts()
        assertFalse(waitFor(20) { host.shown(R.id.daily_fonts_unlock_prompt) })
    }

    @Test
    fun appRedirectPromptShowsOnceInItsFrequencyAndItsBarButtonShows() {
        // Without the daily fonts prompt, which would show first.
        adultUser { it.replace("\"daily_fonts_unlock_prompt_is_enabled\": true", "\"daily_fonts_unlock_prompt_is_enabled\": false") }
        val host = KeyboardHost()
        host.awaitPrompts(R.id.redirect_overlay)
        assertTrue(host.shown(R.id.bottom_bar))
        // The first showing raises the stored count to 1.
        assertTrue(waitFor { runBlocking { host.service.getBspAppRedirectPromptShownCountUseCase.fetchInt() } == 1 })
        // The shown date is stored after the count; the next start reads it.
        assertTrue(waitFor { runBlocking { host.service.getLastShownBspAppRedirectPromptDateUseCase.fetchDate() } != null })

        host.view(R.id.redirect_overlay_close).performClick()
        assertFalse(host.shown(R.id.redirect_overlay))
        host.view(R.id.bottom_bar_close).performClick()
        assertFalse(host.shown(R.id.bottom_bar))

        // The served frequency is a day.
        host.restart()
        host.awaitPrompts()
        assertFalse(waitFor(20) { host.shown(R.id.redirect_overlay) })
    }

    @Test
    fun premiumUserGetsNoUpsellPromptAdOrLock() {
        adultUser()
        val host = KeyboardHost()
        host.awaitPrompts(R.id.daily_fonts_unlock_prompt)
        // A user who is not premium gets a banner ad view and a locked Gothic.
        assertTrue((host.view(R.id.banner_ad_container) as ViewGroup).getChildAt(0) is AdView)
        assertTrue(host.service.isFontLocked(Gothic()))

        // Premium through the app's own premium state: the running keyboard drops the daily prompt.
        (appComponent.ramenHolderProvider.get() as PurchaseManager).setPremium(true)
        assertTrue(waitFor { host.service.hasPendingChange })
        host.restart()
        host.awaitPrompts()
        assertFalse(waitFor(20) { host.shown(R.id.daily_fonts_unlock_prompt) })
        // A keyboard created after the change starts premium. It shows no daily prompt, no
        // redirect overlay, no ad container and no bottom bar, and Gothic is unlocked.
        val premium = KeyboardHost()
        assertTrue(waitFor { premium.service.hasPendingChange })
        premium.restart()
        premium.awaitPrompts()
        assertFalse(waitFor(20) { premium.shown(R.id.daily_fonts_unlock_prompt) || premium.shown(R.id.redirect_overlay) })
        assertFalse(premium.shown(R.id.banner_ad_container) || premium.shown(R.id.bottom_bar))
        assertFalse(premium.service.isFontLocked(Gothic()))
    }

    @Test
    fun languageKeyAsksToChangeKeyboardTwiceAndYesShowsHow() {
        adultUser()
        val host = KeyboardHost()
        // With the default languages, the language key asks about changing the keyboard. Yes leads
        // to the how-to notification, and its button closes it.
        host.tap(LegacyFontsInputMethodService.KEYCODE_LANGUAGE_SWITCH)
        assertTrue(host.shown(R.id.change_keyboard_question_overlay))
        host.view(R.id.change_keyboard_question_yes).performClick()
        assertFalse(host.shown(R.id.change_keyboard_question_overlay))
        assertTrue(host.shown(R.id.change_keyboard_notification_overlay))
        host.view(R.id.change_keyboard_notification_button).performClick()
        assertFalse(host.shown(R.id.change_keyboard_notification_overlay))

        host.tap(LegacyFontsInputMethodService.KEYCODE_LANGUAGE_SWITCH)
        host.view(R.id.change_keyboard_question_no).performClick()
        // Once the question has been answered twice, the third tap no longer asks.
        host.tap(LegacyFontsInputMethodService.KEYCODE_LANGUAGE_SWITCH)
        assertFalse(host.shown(R.id.change_keyboard_question_overlay))
    }

    @Test
    fun activationIconFollowsTheKeyboardsActivation() {
        adultUser()
        val host = KeyboardHost()
        // The activation icon follows the manager's state. The change reaches the view
        // asynchronously, so each check waits for it.
        val activation = appComponent.keyboardActivationManager.get()
        activation.disableKeyboard()
        assertTrue(waitFor { !host.view(R.id.activation_icon).isEnabled })
        activation.enableKeyboard()
        assertTrue(waitFor { host.view(R.id.activation_icon).isEnabled })
    }
}
