package app.ads.rewarded

import app.ads.rewards.AdRewardUpdate
import app.analytics.events.AnalyticsEvent
import app.display.FontSelectionMode
import app.rewards.UnlockReward
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking

// Collects the reward updates of a launched rewarded ad: tracks them, grants
// the reward for the trigger point and emits the matching effect.
internal class LaunchAdSuccessCollector(
    private val viewModel: RewardedAdsViewModel,
    private val amount: Int,
) : FlowCollector<AdRewardUpdate> {
    /**
     * Called once per reward update. The state switches to unlocking on every update, before its
     * kind is checked.
     */
    override suspend fun emit(value: AdRewardUpdate) {
        viewModel.setState(RewardedAdsState.UnlockingContent(amount))
        // Ads still needed after this one, e.g. a limit of 3 with amount 1 gives 2. Only Cleared
        // updates report it.
        val remainingAds = when (val point = viewModel.triggerPoint) {
            is NavigationTriggerPoint.FontUnlock -> point.run {
                viewModel.lockedFontsMonetizationConfiguration.count - amount
            }
            is NavigationTriggerPoint.KeyboardThemeUnlock -> {
                val configuration = viewModel.keyboardThemesMonetizationConfiguration
                    ?: runBlocking { viewModel.getKeyboardThemesMonetizationConfigurationUseCase() }
                configuration.limit - amount
            }
            is NavigationTriggerPoint.DailyFontsUnlockPrompt -> point.run {
                viewModel.dailyFontsUnlockPromptConfiguration.extraLimit - amount
            }
            NavigationTriggerPoint.Onboarding -> {
                // Onboarding reports zero remaining ads and logs instead of throwing.
                viewModel.logOnboardingError("Trigger point is Onboarding, this should never happen.")
                0
            }
        }

        if (value is AdRewardUpdate.Cleared) {
            viewModel.analytics.log(AnalyticsEvent.RewardedAdsRewardReceived(remainingAds))
        }

        // Handle reward granted
        when {
            // Content unlocks only once amount reaches zero or below. Cleared grants the reward;
            // Granted emits the closing effect.
            amount <= 0 -> {
                if (value is AdRewardUpdate.Cleared) {
                    when (val point = viewModel.triggerPoint) {
                        is NavigationTriggerPoint.FontUnlock -> point.run {
                            val lockedFontsMonetizationConfiguration = viewModel.lockedFontsMonetizationConfiguration
                            val reward = when (lockedFontsMonetizationConfiguration.rewardConfig) {
                                FontSelectionMode.PASS -> {
                                    UnlockReward.AllFontsReward(
                                        Date(), lockedFontsMonetizationConfiguration.duration
                                    )
                                }
                                FontSelectionMode.SINGLE_FONT -> {
                                    UnlockReward.SingleFontReward(
                                        Date(),
                                        lockedFontsMonetizationConfiguration.duration,
                                        selectedFontName
                                    )
                                }
                            }
                            viewModel.rewardedAdManager.addUnlockReward(reward)
                        }
                        is NavigationTriggerPoint.KeyboardThemeUnlock -> point.run {
                            viewModel.analytics.log(
                                AnalyticsEvent.KeyboardSettingKeyboardThemeChanged(selectedKeyboardThemeId ?: "default")
                            )
                            viewModel.setCurrentKeyboardThemeUseCase.setFlag(selectedKeyboardThemeId)
                        }
                        is NavigationTriggerPoint.DailyFontsUnlockPrompt -> {
                            viewModel.grantDailyFontsUnlockPromptReward()
                        }
                        NavigationTriggerPoint.Onboarding -> {
                            // No reward to grant.
                        }
                    }
                    // Tracked after the reward is granted, and only when a trigger name exists.
                    viewModel.triggerName?.let {
                        viewModel.analytics.log(AnalyticsEvent.RewardedAdsContentUnlocked(it))
                    }
                }
                if (value is AdRewardUpdate.Granted) {
                    val effect = when (val point = viewModel.triggerPoint) {
                        is NavigationTriggerPoint.FontUnlock -> point.run {
                            RewardedAdsEffect.ShowContentUnlockedDialog(
                                viewModel.lockedFontsMonetizationConfiguration
                            )
                        }
                        is NavigationTriggerPoint.KeyboardThemeUnlock -> RewardedAdsEffect.ShowAdLoadFailed
                        is NavigationTriggerPoint.DailyFontsUnlockPrompt,
                        NavigationTriggerPoint.Onboarding -> RewardedAdsEffect.DismissOnboardingDialog
                    }
                    viewModel.emitEffect(effect)
                }
            }
            else -> {
                // With ads still owed, nothing is unlocked; a Granted update only shows progress.
                if (value is AdRewardUpdate.Granted) {
                    viewModel.emitEffect(RewardedAdsEffect.ShowPartlyRewardedDialog(amount))
                }
            }
        }
    }
}
