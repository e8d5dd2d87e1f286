/*
 * Declares a listener with one callback per setting, each given only the new value. An implementer
 * can then react to theme, language, sound, vibration, popup, font and consent changes one by one.
 */
package app.settings.listener

import codes.Language
import keyboard.settings.Theme

/**
 * One callback per stored keyboard preference.
 */
interface SettingsChangeListener {
    fun onThemeChanged(theme: Theme)
    fun onLanguageSelected(keyboardLanguage: Language)
    fun onKeypressVibrateDurationChanged(durationMs: Int)
    fun onPopupOnKeypressChanged(enabled: Boolean)
    fun onCurrentLanguageChanged(keyboardLanguage: Language)
    fun onSoundChanged(sound: Boolean)
    /**
     * Receives the whole list of active languages at once, not a single added or removed entry.
     */
    fun onActiveLanguagesChanged(activeLanguages: List<Language>)
    fun onLanguageSetupDoneChanged(done: Boolean)
    fun onCurrentFontNameChanged(fontName: String)
    fun onHasUserAcceptedTosAndPpChanged(accepted: Boolean)
    fun onKeypressVibrateChanged(enabled: Boolean)
    fun onKeypressAudioVolumeChanged(volume: Float)
}
