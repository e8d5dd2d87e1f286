/*
 * Holds one flag whose value in create is FontsFlags.enableCrashReports read for the overage or
 * underage group.
 */
package app.settings

import app.flags.FontsFlags

/**
 * Single boolean flag.
 */
class OptionalToggleSetting(val enabled: Boolean) : SettingBase() {
    companion object {
        fun create(isOverage: Boolean): OptionalToggleSetting {
            return if (isOverage) {
                // The only difference between branches is overageValue versus underageValue.
                OptionalToggleSetting(
                    enabled = FontsFlags.enableCrashReports.overageValue
                )
            } else {
                OptionalToggleSetting(
                    enabled = FontsFlags.enableCrashReports.underageValue
                )
            }
        }
    }
}
