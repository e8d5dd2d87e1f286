/*
 * Holds two flags built by age group: enabled is fixed to true for overage and false for underage,
 * while active comes from FontsPreferenceDefaults.enableEmoji for that same group.
 */
package app.settings

import app.flags.FontsPreferenceDefaults

/**
 * Simple feature toggle setting with two boolean flags.
 */
class FeatureToggleSetting(val enabled: Boolean, val active: Boolean) : SettingBase() {
    companion object {
        fun create(isOverage: Boolean): FeatureToggleSetting {
            return if (isOverage) {
                FeatureToggleSetting(
                    enabled = true,
                    active = FontsPreferenceDefaults.enableEmoji.overageValue
                )
            } else {
                FeatureToggleSetting(
                    enabled = false,
                    active = FontsPreferenceDefaults.enableEmoji.underageValue
                )
            }
        }
    }
}
