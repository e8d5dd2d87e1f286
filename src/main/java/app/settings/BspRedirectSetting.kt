package app.settings

import app.flags.FontsFlags
import java.time.Duration

/**
 * Settings used by the BSP app redirect.
 *
 * Kept as a plain data holder with a factory that selects values based on
 * whether the overage or underage defaults apply.
 */
class BspRedirectSetting(
    val enabled: Boolean,
    val redirectDelay: Duration,
    val redirectEnabled: Boolean,
    val redirectLimit: Int,
    val variant: ProductVariant
) : SettingBase() {
    companion object {
        /**
         * enabled is false in both branches; only the redirect fields differ with isOverage.
         * redirectLimit is converted from maxRecentFonts with toInt(), and variant comes from
         * defaultTheme.
         */
        fun create(isOverage: Boolean): BspRedirectSetting {
            return if (isOverage) {
                // Each field reads the same FontsFlags entry as its counterpart in the underage
                // branch, so keep both branches in step.
                BspRedirectSetting(
                    enabled = false,
                    redirectDelay = FontsFlags.adCooldown.overageValue,
                    redirectEnabled = FontsFlags.enableNotifications.overageValue,
                    redirectLimit = FontsFlags.maxRecentFonts.overageValue.toInt(),
                    variant = FontsFlags.defaultTheme.overageValue
                )
            } else {
                BspRedirectSetting(
                    enabled = false,
                    redirectDelay = FontsFlags.adCooldown.underageValue,
                    redirectEnabled = FontsFlags.enableNotifications.underageValue,
                    redirectLimit = FontsFlags.maxRecentFonts.underageValue.toInt(),
                    variant = FontsFlags.defaultTheme.underageValue
                )
            }
        }
    }
}
