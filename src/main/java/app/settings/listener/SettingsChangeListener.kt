package app.settings.listener

import codes.Language
import keyboard.settings.Theme

/**
 * One callback per setting; layout and font changes are both reported as a Language value.
 */
interface SettingsChangeListener {
    fun onThemeChanged(theme: Theme)
    fun onLayoutChanged(layout: Language)
    fun onTextSizeChanged(size: Int)
    fun onAutoCapitalizeChanged(autoCapitalize: Boolean)
    fun onFontChanged(font: Language)
    fun onSoundChanged(sound: Boolean)
    fun onKeyboardsChanged(keyboards: List<Language>)
    fun onHapticChanged(haptic: Boolean)
    fun onLanguageChanged(language: String)
    fun onPredictionChanged(isOn: Boolean)
    fun onAutoCorrectChanged(autoCorrect: Boolean)
    fun onKeyHeightChanged(height: Float)
}
