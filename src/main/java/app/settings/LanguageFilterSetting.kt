package app.settings

import app.flags.FontsFlags

class LanguageFilterSetting internal constructor(
    val enabled: Boolean,
    val languages: List<@JvmSuppressWildcards String>,
    val strict: Boolean
) : SettingBase() {
    companion object {
        /**
         * Built by create or by the clipboard configuration use case. Arguments are
         * positional (enabled, languages, strict), so reordering them swaps meanings silently.
         */
        fun create(isOverage: Boolean): LanguageFilterSetting {
            return if (isOverage) LanguageFilterSetting(
                FontsFlags.enableHaptics.overageValue,
                FontsFlags.supportedLanguages.overageValue,
                FontsFlags.enableDarkMode.overageValue
            ) else LanguageFilterSetting(
                FontsFlags.enableHaptics.underageValue,
                FontsFlags.supportedLanguages.underageValue,
                FontsFlags.enableDarkMode.underageValue
            )
        }
    }
}
