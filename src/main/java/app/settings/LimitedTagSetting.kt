/*
 * Holds a tag limit, a tag set and three flags, built in create from FontsPreferenceDefaults for
 * the overage or underage group. Four fields come from the matching entry's value for the group,
 * while active simply copies isOverage.
 */
package app.settings

import app.flags.FontsPreferenceDefaults

/**
 * Total allowed tags + enable toggle.
 */
class LimitedTagSetting(
    val limit: Int,
    val active: Boolean,
    val tags: Set<String>,
    val flagA: Boolean,
    val flagB: Boolean
) : SettingBase() {
    companion object {
        fun create(isOverage: Boolean): LimitedTagSetting {
            return if (isOverage) {
                // active = isOverage is true on this branch, so every overage setting is active
                // regardless of the preference entries.
                LimitedTagSetting(
                    limit = FontsPreferenceDefaults.fontSizeMax.overageValue,
                    active = isOverage,
                    tags = FontsPreferenceDefaults.defaultLayout.overageValue,
                    flagA = FontsPreferenceDefaults.enableUpdates.overageValue,
                    flagB = FontsPreferenceDefaults.enableRemoteConfig.overageValue
                )
            } else {
                // Here active = isOverage is always false, so an underage setting is never active
                // even if its limit and tags are non-empty.
                LimitedTagSetting(
                    limit = FontsPreferenceDefaults.fontSizeMax.underageValue,
                    active = isOverage,
                    tags = FontsPreferenceDefaults.defaultLayout.underageValue,
                    flagA = FontsPreferenceDefaults.enableUpdates.underageValue,
                    flagB = FontsPreferenceDefaults.enableRemoteConfig.underageValue
                )
            }
        }
    }
}
