/*
 * Launches a rewarded ad through the view model's use case and turns the outcome into analytics
 * events and UI effects. The trigger point picks the paywall source. A failure is sorted by error
 * type into a single effect, and a success hands its update flow, with the same amount, to
 * LaunchAdSuccessCollector.
 */
package app.ads.rewarded

import android.app.Activity
import app.ads.rewards.AdError2 as AdError
import app.analytics.events.AnalyticsEvent
import app.rewards.PaywallSource
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import app.result.Result

// Shows a rewarded ad for the view model's trigger point, reports failures
// and collects the reward updates of a successfully launched ad.
internal suspend fun displayAdCoroutine(viewModel: RewardedAdsViewModel, activity: Activity, amount: Int) {
    // The when has no else, so every trigger point must be mapped; both font triggers share
    // FONT_UNLOCK.
    val paywallSource = when (viewModel.triggerPoint) {
        is NavigationTriggerPoint.FontUnlock,
        is NavigationTriggerPoint.DailyFontsUnlockPrompt -> PaywallSource.FONT_UNLOCK
        is NavigationTriggerPoint.KeyboardThemeUnlock -> PaywallSource.THEME_UNLOCK
        NavigationTriggerPoint.Onboarding -> PaywallSource.ONBOARDING
    }
    val result = viewModel.launchAdUseCase.signIn(activity, paywallSource, viewModel.triggerName)
    if (result is Result.Failure) {
        // Only the dismissal case looks at the trigger point: theme unlocks get ShowAdLoadFailed,
        // all others DismissOnboardingDialog.
        when (val e = result.error) {
            is AdError.DismissedBeforeRewardError -> {
                viewModel.triggerName?.let {
                    viewModel.analytics.log(AnalyticsEvent.RewardedAdsDismissedBeforeReward(it))
                }
                when (viewModel.triggerPoint) {
                    is NavigationTriggerPoint.KeyboardThemeUnlock -> viewModel.emitEffect(RewardedAdsEffect.ShowAdLoadFailed)
                    else -> viewModel.emitEffect(RewardedAdsEffect.DismissOnboardingDialog)
                }
            }
            is AdError.AgeLimitationError -> {
                // Age limits close the ad without logging anything.
                viewModel.emitEffect(RewardedAdsEffect.ShowAdClosed)
            }
            else -> {
                viewModel.analytics.log(AnalyticsEvent.RewardedAdsError(e.message))
                viewModel.emitEffect(RewardedAdsEffect.ShowAdClosed)
            }
        }
    }
    // collect suspends this function until the flow ends, so every update reaches the collector.
    if (result is Result.Success) {
        result.value.collect(LaunchAdSuccessCollector(viewModel, amount = amount))
    }
}
