/*
 * Screen state holding how many ads remain before the content unlocks.
 */
package app.ads.rewarded

sealed class RewardedAdsState {
    data class UnlockingContent(val adsRemainingToUnlockContent: Int) : RewardedAdsState()
}
