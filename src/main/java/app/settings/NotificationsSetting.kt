/*
 * Builds notification flags by age group: enabled is fixed to false, and the four show flags each
 * come from a different FontsFlags entry read for the overage or underage group.
 */
package app.settings

import app.flags.FontsFlags

/**
 * Notifications configuration.
 */
class NotificationsSetting(
    val enabled: Boolean,
    val showBanner: Boolean,
    val showPopup: Boolean,
    val showBadge: Boolean,
    val showInline: Boolean
) : SettingBase() {
    companion object {
        fun create(isOverage: Boolean): NotificationsSetting {
            return if (isOverage) {
                // enabled = false on both branches, so no instance from create is enabled whatever
                // the four entries say.
                NotificationsSetting(
                    enabled = false,
                    showBanner = FontsFlags.enableHaptics.overageValue,
                    showPopup = FontsFlags.enableAnalytics.overageValue,
                    showBadge = FontsFlags.enableSounds.overageValue,
                    showInline = FontsFlags.enableLogging.overageValue,
                )
            } else {
                NotificationsSetting(
                    enabled = false,
                    showBanner = FontsFlags.enableHaptics.underageValue,
                    showPopup = FontsFlags.enableAnalytics.underageValue,
                    showBadge = FontsFlags.enableSounds.underageValue,
                    showInline = FontsFlags.enableLogging.underageValue,
                )
            }
        }
    }
}
