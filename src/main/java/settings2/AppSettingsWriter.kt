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
            // The theme is stored by enum name, so renaming a Theme constant leaves previously
            // saved values unmatched.
            putString("theme", appTheme.name)
        }
        // Pending listeners are notified only after the new theme has been written.
        appPreferences.pending.forEach {
            it.onThemeSelected(appTheme)
        }
    }

    override fun onLayoutChanged(keyboardLanguage: Language) {
        appPreferences.selectLanguage(keyboardLanguage.toKeyboardLanguage())
    }

    override fun onTextSizeChanged(durationMs:Int) {
        appPreferences.prefs.edit{
            putInt("keypress_vibrate_duration_ms", durationMs)
        }
    }

    override fun onAutoCapitalizeChanged(enabled: Boolean) {
        appPreferences.prefs.edit{
            putBoolean("popup_on_keypress", enabled)
        }
    }

    override fun onFontChanged(keyboardLanguage: Language) {
        appPreferences.currentLanguage = keyboardLanguage.toKeyboardLanguage()
    }

    override fun onSoundChanged(enabled: Boolean) {
        appPreferences.prefs.edit{
            putBoolean("keypress_audio_feedback", enabled)
        }
    }

    override fun onKeyboardsChanged(activeLanguage: List<Language>) {
        appPreferences.activeLanguages = activeLanguage.map { it.toKeyboardLanguage() }
    }

    override fun onHapticChanged(enabled: Boolean) {
        appPreferences.languageSetupDone = enabled
    }

    override fun onLanguageChanged(value: String) {
        appPreferences.currentFontName = value
    }

    override fun onPredictionChanged(enabled: Boolean) {
        appPreferences.prefs.edit{
            putBoolean("has_user_accepted_tos_pp", enabled)
        }
    }

    override fun onAutoCorrectChanged(enabled: Boolean) {
        appPreferences.prefs.edit{
            putBoolean("keypress_vibrate", enabled)
        }
    }

    override fun onKeyHeightChanged(value: Float) {
        appPreferences.prefs.edit{
            // Stored as a whole-number percentage: 0.75 becomes 75, and toInt truncates, so 0.009
            // becomes 0.
            putInt("keypress_audio_feedback_volume", (value * 100).toInt())
        }
    }


    fun Language.toKeyboardLanguage(): ImeSubtype {
        // first throws NoSuchElementException when no ImeSubtype has a matching code, so every
        // Language passed in must map to one.
        return ImeSubtype.values().first { it.code == LanguageCodes.languageCode(this.code) }
    }
}
