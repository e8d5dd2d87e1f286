/*
 * Saves each settings change reported through the listener into the keyboard preferences. Plain
 * flags and numbers go straight into the shared preferences under fixed keys, each in its own edit
 * block. Language, font and setup state go through properties or methods of the preferences object
 * instead. Languages are turned into IME subtypes by matching their converted language code.
 */
package settings2

import androidx.core.content.edit
import app.settings.listener.SettingsChangeListener
import app.settings2.KeyboardPreferences
import codes.Language
import codes.LanguageCodes
import keyboard.settings.Theme
import ime.ImeSubtype

class AppSettingsWriter(private val appPreferences: KeyboardPreferences) : SettingsChangeListener{
    override fun onThemeChanged(appTheme: Theme) {
        appPreferences.prefs.edit {
            putString("theme", appTheme.name)
        }
        // Each pending entry is notified only after the theme name has been written.
        appPreferences.pending.forEach {
            it.onThemeSelected(appTheme)
        }
    }

    override fun onLanguageSelected(keyboardLanguage: Language) {
        appPreferences.selectLanguage(keyboardLanguage.toKeyboardLanguage())
    }

    override fun onKeypressVibrateDurationChanged(durationMs:Int) {
        appPreferences.prefs.edit{
            putInt("keypress_vibrate_duration_ms", durationMs)
        }
    }

    override fun onPopupOnKeypressChanged(enabled: Boolean) {
        appPreferences.prefs.edit{
            putBoolean("popup_on_keypress", enabled)
        }
    }

    override fun onCurrentLanguageChanged(keyboardLanguage: Language) {
        appPreferences.currentLanguage = keyboardLanguage.toKeyboardLanguage()
    }

    override fun onSoundChanged(enabled: Boolean) {
        appPreferences.prefs.edit{
            putBoolean("keypress_audio_feedback", enabled)
        }
    }

    override fun onActiveLanguagesChanged(activeLanguages: List<Language>) {
        appPreferences.activeLanguages = activeLanguages.map { it.toKeyboardLanguage() }
    }

    override fun onLanguageSetupDoneChanged(done: Boolean) {
        appPreferences.languageSetupDone = done
    }

    override fun onCurrentFontNameChanged(fontName: String) {
        appPreferences.currentFontName = fontName
    }

    override fun onHasUserAcceptedTosAndPpChanged(accepted: Boolean) {
        appPreferences.prefs.edit{
            putBoolean("has_user_accepted_tos_pp", accepted)
        }
    }

    override fun onKeypressVibrateChanged(enabled: Boolean) {
        appPreferences.prefs.edit{
            putBoolean("keypress_vibrate", enabled)
        }
    }

    override fun onKeypressAudioVolumeChanged(volume: Float) {
        appPreferences.prefs.edit{
            // Volume is stored as a whole-number percentage. For example, 0.75 becomes 75, and
            // because toInt truncates, 0.999 becomes 99 rather than 100.
            putInt("keypress_audio_feedback_volume", (volume * 100).toInt())
        }
    }


    /**
     * Throws NoSuchElementException when no subtype's code equals the converted code. Every
     * language callback above therefore throws on a language with no matching subtype.
     */
    fun Language.toKeyboardLanguage(): ImeSubtype {
        return ImeSubtype.values().first { it.code == LanguageCodes.languageCode(this.code) }
    }
}
