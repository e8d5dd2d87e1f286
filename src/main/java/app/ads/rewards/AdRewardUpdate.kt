/*
 * Reward state changes, modelled as singleton objects that carry no data.
 */
package app.ads.rewards

sealed class AdRewardUpdate {
    object Granted: AdRewardUpdate()
    object Cleared: AdRewardUpdate()
    object Expired: AdRewardUpdate()
}
