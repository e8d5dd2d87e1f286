/*
 * Holds a list of string pairs, a ButtonStyle and two flags; create varies only config and flagged
 * by age group.
 */
package app.settings

import app.display.ButtonStyle
import app.flags.FontsPreferenceDefaults

/**
 * List of string pairs.
 */
class ListSetting(
    val enabled: Boolean,
    val pairs: List<Pair<String, String>>,
    val config: ButtonStyle,
    val flagged: Boolean
) : SettingBase() {
    companion object {
        fun create(isOverage: Boolean): ListSetting {
            return if (isOverage) {
                // enabled is false and pairs is empty on both branches, so every instance from
                // create starts disabled with no pairs.
                ListSetting(
                    enabled = false,
                    pairs = emptyList(),
                    config = FontsPreferenceDefaults.defaultThemeStyle.overageValue,
                    flagged = FontsPreferenceDefaults.enableFeedback.overageValue
                )
            } else {
                // Same fixed enabled and pairs as above; only the two FontsPreferenceDefaults
                // reads switch to underageValue.
                ListSetting(
                    enabled = false,
                    pairs = emptyList(),
                    config = FontsPreferenceDefaults.defaultThemeStyle.underageValue,
                    flagged = FontsPreferenceDefaults.enableFeedback.underageValue
                )
            }
        }
    }
}
