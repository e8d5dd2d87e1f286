/*
 * Decides whether to reveal the daily fonts unlock prompt over the keyboard, and fills it in when
 * it does. It stops early when the keyguard is locked, either setting is off, a change is pending,
 * there are no locked categories, or the service is in its own app. Otherwise it compares now with
 * the stored next-show date, and schedules a date if there is none. When the prompt is due, it
 * sets the text, wires the paywall and ads buttons, makes the overlay visible and logs an event.
 */
package app.keyboard

import android.view.View
import android.widget.TextView
import app.settings.DailyFontsSetting
import com.gardazo.fonts.R
import java.time.Duration
import java.util.Date
import app.analytics.events.AnalyticsEvent

class __dailyFontsUnlockPromptLambda(
    private val service: LegacyFontsInputMethodService,
    private val dailyFontsUnlockPrompt: DailyFontsSetting
) {
    suspend fun invokeSuspend() {
        // Without an overlay view there is nothing to show, so the job ends before any check or
        // scheduling.
        val overlayView: View =
            service.dailyFontsUnlockPromptOverlay ?: return
        if (service.isKeyguardLocked(service.redirectOverlay.context) || !dailyFontsUnlockPrompt.enabled || !service.lockedFontsMonetizationConfiguration.enabled || service.hasPendingChange || service.lockedFontsMonetizationConfiguration.categories
                .isEmpty() || service.isInOwnApp()
        ) {
            return
        }
        val instant = Date().toInstant()
        val deadlineDate: Date? =
            service.getNextDailyFontsUnlockPromptShowDateUseCase.requestDate()
        val nextShowInstant = deadlineDate?.toInstant()
        val unlockDelay: Duration = dailyFontsUnlockPrompt.unlockDelay
        // This is true whenever the daily limit is positive. It decides whether the watch-later
        // button is set up, and it is also sent with the shown event.
        val isLimitReached = dailyFontsUnlockPrompt.dailyLimit > 0
        val shouldShowPrompt: Boolean
        if (nextShowInstant != null) {
            // Show once the scheduled date has passed
            shouldShowPrompt = nextShowInstant.isBefore(instant)
        } else {
            // No date scheduled yet: schedule one after the display delay
            val unlockDeadline = instant.plus(unlockDelay)
            service.setNextDailyFontsUnlockPromptShowDate(Date.from(unlockDeadline))
            // With a zero delay the stored date is now and the prompt shows at once. With a 2-hour
            // delay, now plus 2 hours is stored and nothing shows until a later run finds that
            // date has passed.
            shouldShowPrompt = Duration.ZERO.equals(unlockDelay)
        }
        if (!shouldShowPrompt) {
            return
        }
        val keyboardContainer = service.container!!
        val keyboardContainer2 = keyboardContainer
        val unlockPromptText =
            keyboardContainer2.findViewById<View>(R.id.daily_fonts_unlock_prompt_text) as TextView
        if (dailyFontsUnlockPrompt.rewardedOnly) {
            // The plural form is chosen and filled with the whole days of the reward. For example,
            // a 36-hour reward gives 1.
            val rewardedOnly: Long = dailyFontsUnlockPrompt.rewardDuration.toDays()
            unlockPromptText.setText(
                unlockPromptText.getResources().getQuantityString(
                    R.plurals.daily_fonts_unlock_prompt_text_whole_day_plural,
                    rewardedOnly.toInt(),
                    rewardedOnly.toInt()
                )
            )
        } else {
            unlockPromptText.setText(
                service.getString(
                    R.string.daily_fonts_unlock_prompt_text_hours,
                    dailyFontsUnlockPrompt.rewardDuration.toHours().toInt()
                )
            )
        }
        if (isLimitReached) {
            service.setupDailyFontsWatchLaterButton()
        }
        val unlockWithPaywallButton =
            keyboardContainer2.findViewById<View>(R.id.daily_fonts_unlock_prompt_paywall_button)
        // The paywall button is shown only when autoClaim is on.
        unlockWithPaywallButton.visibility =
            if (service.lockedFontsMonetizationConfiguration.autoClaim) View.VISIBLE else View.GONE
        unlockWithPaywallButton.setOnClickListener { service.unlockFontsUsingPaywall() }
        val unlockWithAdsButton =
            keyboardContainer2.findViewById<View>(R.id.daily_fonts_unlock_prompt_ads_button) as TextView
        // An extra limit above 1 picks the multiple-ads label; otherwise the single-ad label is
        // used.
        unlockWithAdsButton.setText(
            service.getString(
                if (dailyFontsUnlockPrompt.extraLimit > 1) R.string.unlock_button_multiple_ads_single_reward else R.string.unlock_button_watch_1_ad
            )
        )
        val adsLabelView2 = unlockWithAdsButton
        adsLabelView2.setOnClickListener {
            service.showUnlockDailyFontsWithAdsDialog()
        }
        // The overlay becomes visible only after all its texts and listeners are set.
        overlayView.visibility = View.VISIBLE
        service.eventLogger.log(AnalyticsEvent.DailyFontsUnlockPromptShown(isLimitReached))
    }
}
