/*
 * Holds two flags; create builds the same all-false value for both age groups, so isOverage has no
 * effect on it.
 */
package app.settings

/**
 * Toggle setting with two boolean flags.
 */
class PairToggleSetting(val enabled: Boolean, val secondary: Boolean) : SettingBase() {

    companion object {
        fun create(isOverage: Boolean): PairToggleSetting {
            return if (isOverage) {
                // Both branches pass false twice, giving identical settings.
                PairToggleSetting(
                    enabled = false,
                    secondary = false,
                )
            } else {
                PairToggleSetting(
                    enabled = false,
                    secondary = false,
                )
            }
        }
    }
}
