package com.gardazo.fonts.app.settings

/** One-off events of the settings screen. */
sealed class SettingsAction {
    /** Opens the language selection screen. */
    object NavigateToLanguageSelectionFragment : SettingsAction()
}
