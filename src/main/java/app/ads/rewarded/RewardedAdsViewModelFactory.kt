/*
 * Creates a RewardedAdsViewModel bound to one navigation trigger point.
 */
package app.ads.rewarded

import com.gardazo.fonts.app.navigation.NavigationTriggerPoint

interface RewardedAdsViewModelFactory {
    fun create(triggerPoint: NavigationTriggerPoint): RewardedAdsViewModel
}
