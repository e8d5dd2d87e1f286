package app.settings

/**
 * Categorical constants used in some settings.
 */
enum class SettingCategory {
    /**
     * IntCategorySetting takes these values from FontsFlags.keyboardLayout.
     */
    THEMES,
    KEYSTROKES,
    KEYSTROKES_NO_APP,
    SHARE
}
