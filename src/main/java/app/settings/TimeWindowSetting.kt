package app.settings

import app.flags.FontsPreferenceDefaults

/**
 * Represents a time-window setting consisting of a boolean flag and a timeout value.
 *
 * Use the companion object's [create] to instantiate typed values.
 */
class TimeWindowSetting(val enabled: Boolean, val timeoutMillis: Long) : SettingBase() {
    companion object {
        /**
         * Overage gives enabled=true with the overage timeout; otherwise it is disabled with the
         * underage timeout. Both timeouts are widened with toLong().
         */
        fun create(isOverage: Boolean): TimeWindowSetting {
            return if (isOverage) {
                TimeWindowSetting(
                    enabled = true,
                    timeoutMillis = FontsPreferenceDefaults.lastOpenTime.overageValue.toLong()
                )
            } else {
                TimeWindowSetting(
                    enabled = false,
                    timeoutMillis = FontsPreferenceDefaults.lastOpenTime.underageValue.toLong()
                )
            }
        }
    }
}
