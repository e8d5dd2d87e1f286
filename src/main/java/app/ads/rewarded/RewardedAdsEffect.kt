/*
 * One-time events for the rewarded-ad screen, from showing the ad to reporting a load failure, a
 * close, or a full or partial unlock.
 */
package app.ads.rewarded

import app.settings.RewardSetting

sealed class RewardedAdsEffect {
    object ShowRewardedAd : RewardedAdsEffect()
    object DismissOnboardingDialog : RewardedAdsEffect()
    object ShowAdLoadFailed : RewardedAdsEffect()
    object ShowAdClosed : RewardedAdsEffect()
    data class ShowContentUnlockedDialog(val lockedFontsMonetizationConfiguration: RewardSetting) :
        RewardedAdsEffect()

    data class ShowPartlyRewardedDialog(val adsRemainingToUnlockContent: Int) : RewardedAdsEffect()
}
