/*
 * Builds reward settings by age group: count, categories, duration and rewardConfig come from
 * FontsPreferenceDefaults for that group, while enabled copies isOverage and autoClaim is fixed to
 * false.
 */
package app.settings

import app.display.FontSelectionMode
import app.flags.FontsPreferenceDefaults
import java.time.Duration

/**
 * Reward-related settings.
 */
class RewardSetting(
    val count: Int,
    val enabled: Boolean,
    val autoClaim: Boolean,
    val categories: Set<String>,
    val duration: Duration,
    val rewardConfig: FontSelectionMode
) : SettingBase() {
    companion object {
        fun create(isOverage: Boolean): RewardSetting {
            return if (isOverage) {
                // enabled = isOverage makes this branch always enabled; autoClaim is false in both
                // branches.
                RewardSetting(
                    count = FontsPreferenceDefaults.rewardCount.overageValue,
                    enabled = isOverage,
                    autoClaim = false,
                    categories = FontsPreferenceDefaults.enabledFonts.overageValue,
                    duration = FontsPreferenceDefaults.syncInterval.overageValue,
                    rewardConfig = FontsPreferenceDefaults.defaultPassMode.overageValue
                )
            } else {
                // Here enabled is always false, so underage rewards stay disabled even when count
                // or categories hold values.
                RewardSetting(
                    count = FontsPreferenceDefaults.rewardCount.underageValue,
                    enabled = isOverage,
                    autoClaim = false,
                    categories = FontsPreferenceDefaults.enabledFonts.underageValue,
                    duration = FontsPreferenceDefaults.syncInterval.underageValue,
                    rewardConfig = FontsPreferenceDefaults.defaultPassMode.underageValue
                )
            }
        }
    }
}
