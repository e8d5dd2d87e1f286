/*
 * Holds two sets of string keys and a retention Duration, all read in create from FontsFlags for
 * the overage or underage group; no filtering or merging of the two sets happens here.
 */
package app.settings

import app.flags.FontsFlags
import java.time.Duration

/**
 * Set<String> keys with retention.
 */
class StringSetSetting(
    val persistedSelected: Set<String>,
    val persistedOthers: Set<String>,
    val retention: Duration
) : SettingBase() {
    companion object {
        /**
         * hiddenFonts feeds persistedSelected and favoriteFonts feeds persistedOthers in both
         * branches, so keep that pairing.
         */
        fun create(isOverage: Boolean): StringSetSetting {
            return if (isOverage) {
                // retention reads refreshInterval in both branches; only the overage or underage
                // choice of value differs.
                StringSetSetting(
                    persistedSelected = FontsFlags.hiddenFonts.overageValue,
                    persistedOthers = FontsFlags.favoriteFonts.overageValue,
                    retention = FontsFlags.refreshInterval.overageValue
                )
            } else {
                // Same three entries as the overage branch, read through underageValue, so the two
                // sets come from that group's defaults.
                StringSetSetting(
                    persistedSelected = FontsFlags.hiddenFonts.underageValue,
                    persistedOthers = FontsFlags.favoriteFonts.underageValue,
                    retention = FontsFlags.refreshInterval.underageValue
                )
            }
        }
    }
}
