/*
 * Forwards selected app events to Firebase Analytics as events of a second event type. handleEvent
 * maps each recognised event subtype to one counterpart, copying its payload where it has one, and
 * passes it to logEvent, which builds the Firebase name and parameter bundle. Unmatched events are
 * dropped without logging anything.
 */
package app.analytics2

import androidx.core.os.bundleOf
import app.analytics.events.AnalyticsEvent
import app.util.getEventName
import com.google.firebase.analytics.FirebaseAnalytics
import app.events.EventHandler

class AnalyticsTracker(
        private val firebaseAnalytics: FirebaseAnalytics,
) : EventHandler {
    /**
     * Each matched branch logs exactly one event. The rewarded-ad branches carry contentName, the
     * error message or rewardNumber across unchanged, while the other five branches send events
     * with no payload.
     */
    override fun handleEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.ExploreFontsSearched -> {
                logEvent(app.analytics4.AnalyticsEvent.KeyboardThemeOpened)
            }
            is AnalyticsEvent.GlobeButtonTapped -> {
                logEvent(app.analytics4.AnalyticsEvent.GlobeButtonSurveyOpened)
            }
            is AnalyticsEvent.GlobeMenuOpened -> {
                logEvent(app.analytics4.AnalyticsEvent.InitDailyFonts)
            }
            is AnalyticsEvent.KeyboardSettingsResetTapped -> {
                logEvent(app.analytics4.AnalyticsEvent.KeyboardSettingsOpened)
            }
            is AnalyticsEvent.KeyboardSettingsTabTapped -> {
                logEvent(app.analytics4.AnalyticsEvent.KeyboardSettingsClosed)
            }
            is AnalyticsEvent.RewardedAdsContentUnlocked -> {
                logEvent(app.analytics4.AnalyticsEvent.RewardedAdsContentUnlocked(event.contentName))
            }
            is AnalyticsEvent.RewardedAdsCTATapped -> {
                logEvent(app.analytics4.AnalyticsEvent.RewardedAdsCTATapped(event.contentName))
            }
            is AnalyticsEvent.RewardedAdsDismissedBeforeReward -> {
                logEvent(app.analytics4.AnalyticsEvent.RewardedAdsDismissedBeforeReward(event.contentName))
            }
            is AnalyticsEvent.RewardedAdsDisplayed -> {
                logEvent(app.analytics4.AnalyticsEvent.RewardedAdsDisplayed(event.contentName))
            }
            is AnalyticsEvent.RewardedAdsError -> {
                logEvent(app.analytics4.AnalyticsEvent.RewardedAdsError(event.rewardedAdsErrorMessage))
            }
            is AnalyticsEvent.RewardedAdsRewardReceived -> {
                logEvent(app.analytics4.AnalyticsEvent.RewardedAdsRewardReceived(event.rewardNumber))
            }
            // Other events are not sent to Firebase
            else -> {}
        }
    }

    /**
     * Event name comes from getEventName, not from the event itself.
     */
    private fun logEvent(event: app.analytics4.AnalyticsEvent) {
        // params is turned into an array of pairs and spread as varargs into bundleOf, so each
        // pair becomes one bundle entry. Empty params log the event with an empty bundle.
        firebaseAnalytics.logEvent(event.getEventName(), bundleOf(*event.params.toList().toTypedArray()))
    }
}
