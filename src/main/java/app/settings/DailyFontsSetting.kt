/*
 * Builds the daily fonts unlock values from FontsPreferenceDefaults, taking every field from its
 * entry's overageValue when isOverage is true and from its underageValue otherwise. Each of the
 * eight fields reads the same entry in both branches, so a new field needs the same entry added to
 * both.
 */
package app.settings

import app.flags.FontsPreferenceDefaults
import java.time.Duration

/**
 * Daily fonts unlock configuration.
 */
class DailyFontsSetting(
    val enabled: Boolean,
    val dailyLimit: Int,
    val unlockDelay: Duration,
    val extraLimit: Int,
    val rewardDuration: Duration,
    val cooldown: Duration,
    val rewardedOnly: Boolean,
    val adProbability: Float
) : SettingBase() {
    companion object {
        fun create(isOverage: Boolean): DailyFontsSetting {
            // The choice of branch is the only place the age group enters; nothing else in the
            // object records which group it was built for.
            return if (isOverage) {
                // Named arguments tie each entry to its field, so reordering these lines changes
                // nothing; adProbability, for example, always takes scaleFactor's Float.
                DailyFontsSetting(
                    enabled = FontsPreferenceDefaults.enableHints.overageValue,
                    dailyLimit = FontsPreferenceDefaults.maxKeyWidth.overageValue,
                    unlockDelay = FontsPreferenceDefaults.cacheDuration.overageValue,
                    extraLimit = FontsPreferenceDefaults.minKeyWidth.overageValue,
                    rewardDuration = FontsPreferenceDefaults.refreshDuration.overageValue,
                    cooldown = FontsPreferenceDefaults.retryDelay.overageValue,
                    rewardedOnly = FontsPreferenceDefaults.enableTelemetry.overageValue,
                    adProbability = FontsPreferenceDefaults.scaleFactor.overageValue,
                )
            } else {
                // Mirrors the overage branch field for field, reading underageValue instead, so
                // any entry changed above must be changed here too.
                DailyFontsSetting(
                    enabled = FontsPreferenceDefaults.enableHints.underageValue,
                    dailyLimit = FontsPreferenceDefaults.maxKeyWidth.underageValue,
                    unlockDelay = FontsPreferenceDefaults.cacheDuration.underageValue,
                    extraLimit = FontsPreferenceDefaults.minKeyWidth.underageValue,
                    rewardDuration = FontsPreferenceDefaults.refreshDuration.underageValue,
                    cooldown = FontsPreferenceDefaults.retryDelay.underageValue,
                    rewardedOnly = FontsPreferenceDefaults.enableTelemetry.underageValue,
                    adProbability = FontsPreferenceDefaults.scaleFactor.underageValue,
                )
            }
        }
    }
}
