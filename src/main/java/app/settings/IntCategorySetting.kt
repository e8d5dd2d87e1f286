/*
 * Pairs an enable flag with an integer limit and a SettingCategory, all read in create from three
 * FontsFlags entries for the overage or underage group.
 */
package app.settings

import app.flags.FontsFlags

/**
 * Int + categorical value.
 */
class IntCategorySetting(
    val enabled: Boolean,
    val limit: Int,
    val category: SettingCategory
) : SettingBase() {
    companion object {
        fun create(isOverage: Boolean): IntCategorySetting {
            return if (isOverage) {
                // limit is maxSuggestions' value passed through toInt, so the stored field is
                // always an Int whatever type the entry holds.
                IntCategorySetting(
                    enabled = FontsFlags.enableOnboarding.overageValue,
                    limit = FontsFlags.maxSuggestions.overageValue.toInt(),
                    category = FontsFlags.keyboardLayout.overageValue)
            } else {
                // Reads the same three entries as the overage branch, only through underageValue.
                IntCategorySetting(
                    enabled = FontsFlags.enableOnboarding.underageValue,
                    limit = FontsFlags.maxSuggestions.underageValue.toInt(),
                    category = FontsFlags.keyboardLayout.underageValue)
            }
        }
    }
}
