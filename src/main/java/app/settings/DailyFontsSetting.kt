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
        /**
         * Each field reads one fixed default whose name differs from the field: rewardedOnly reads
         * retryDelay and adProbability reads enableTelemetry.
         */
        fun create(isOverage: Boolean): DailyFontsSetting {
            return if (isOverage) {
                DailyFontsSetting(
                    enabled = FontsPreferenceDefaults.enableHints.overageValue,
                    dailyLimit = FontsPreferenceDefaults.fontSizeDefault.overageValue,
                    unlockDelay = FontsPreferenceDefaults.maxKeyWidth.overageValue,
                    extraLimit = FontsPreferenceDefaults.cacheDuration.overageValue,
                    rewardDuration = FontsPreferenceDefaults.minKeyWidth.overageValue,
                    cooldown = FontsPreferenceDefaults.refreshDuration.overageValue,
                    rewardedOnly = FontsPreferenceDefaults.retryDelay.overageValue,
                    adProbability = FontsPreferenceDefaults.enableTelemetry.overageValue,
                )
            } else {
                // Must use the same field-to-default mapping as the overage branch, picking only
                // underageValue instead of overageValue.
                DailyFontsSetting(
                    enabled = FontsPreferenceDefaults.enableHints.underageValue,
                    dailyLimit = FontsPreferenceDefaults.fontSizeDefault.underageValue,
                    unlockDelay = FontsPreferenceDefaults.maxKeyWidth.underageValue,
                    extraLimit = FontsPreferenceDefaults.cacheDuration.underageValue,
                    rewardDuration = FontsPreferenceDefaults.minKeyWidth.underageValue,
                    cooldown = FontsPreferenceDefaults.refreshDuration.underageValue,
                    rewardedOnly = FontsPreferenceDefaults.retryDelay.underageValue,
                    adProbability = FontsPreferenceDefaults.enableTelemetry.underageValue,
                )
            }
        }
    }
}
