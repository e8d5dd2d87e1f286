/*
 * Wraps a private SharedPreferences file of keyboard settings, mapping each stored key to a typed
 * property or method with a default for a missing value. Each preference getter reads the file
 * again on every access, and each setter commits with apply(), which writes in the background.
 * selectLanguage stores the new current language first and then calls each registered
 * ThemeEventHandler with that subtype.
 */
package app.settings2

import android.content.Context
import android.os.Build
import keyboard.settings.Theme
import listeners.ThemeEventHandler
import ime.ImeSubtype
import java.util.Date

class KeyboardPreferences(context: Context) {

    val prefs =
        context.getSharedPreferences(
            GARDAZO_PREFERENCE_FILE_KEY,
            Context.MODE_PRIVATE
        )

    var activeLanguages: List<ImeSubtype>
        get() {
        val activeLangs = prefs.getString("active_languages", "")!!
        // Without this check, splitting an empty string would give one empty element, and it would
        // be parsed as a subtype.
        if (activeLangs.isEmpty()) {
            return emptyList()
        }
        // This must stay in step with the setter: entries are joined with ';', so a
        // subtype's string form must not contain ';'.
        return activeLangs.split(";").map { ImeSubtype.fromString(it) }
    }

        set(languages) {
        prefs.edit()
            .putString("active_languages", languages.joinToString(";") { it.toString() })
            .apply()
    }

    val listeners = arrayListOf<ThemeEventHandler>()
    val pending = arrayListOf<SelectionListener>()

    fun selectLanguage(newImeSubtype: ImeSubtype) {
        // Compares with the freshly parsed stored language, so selecting the same subtype again
        // skips both the write and every listener callback.
        if (currentLanguage == newImeSubtype) return
        currentLanguage = newImeSubtype
        listeners.forEach {
            it.handleEvent(newImeSubtype)
        }
    }

    var currentFontName: String
        get() = prefs.getString("current_font_name", "")!!
        set(value) = prefs.edit().putString("current_font_name", value).apply()

    var currentLanguage: ImeSubtype
        get() {
            val currentLang = prefs.getString("current_language", "")!!
            return ImeSubtype.fromString(currentLang)
        }
        set(value) = prefs.edit().putString("current_language", value.toString()).apply()

    /**
     * Stored as an integer percentage and returned as a fraction, so the default of 40 becomes
     * 0.4f.
     */
    fun getKeypressAudioFeedbackVolume() =
        prefs.getInt("keypress_audio_feedback_volume", 40).toFloat() / 100f

    fun getKeypressVibrateDurationMs(): Int =
        prefs.getInt("keypress_vibrate_duration_ms", 30)

    var languageSetupDone: Boolean
        get() {
        return prefs.getBoolean("is_language_setup_done", false)
    }

        set(value) {
        prefs.edit().putBoolean("is_language_setup_done", value).apply()
    }

    val theme: Theme
        get() {
          val theme = prefs.getString("theme", null)
            // With no stored theme, devices on API 29 (Q) or newer follow the system theme, and
            // older ones use light.
            if (theme == null) {
                return when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Theme.SYSTEM
                    else -> Theme.LIGHT
                }
            }
            // Enum valueOf throws IllegalArgumentException if the stored name matches no Theme
            // constant.
            return Theme.valueOf(theme)
        }

    val isPopupOnKeypress: Boolean
        get() = prefs.getBoolean("popup_on_keypress", true)

    val isKeypressAudioFeedback: Boolean
        get() = prefs.getBoolean("keypress_audio_feedback", false)

    val isKeypressVibrate: Boolean
        get() = prefs.getBoolean("keypress_vibrate", false)

    val usedKeyboard: Int get() = prefs.getInt("used_keyboard", 0)


    /**
     * Returns true until the stored flag becomes true, so a missing key means the analytics are
     * still due.
     */
    fun shouldSendDefaultImeAnalytics() =
        !prefs.getBoolean("has_sent_default_ime_analytics", false)


    fun setLastReviewPrompt(value: Date) {
        prefs.edit().putLong("last_review_prompt", value.time).apply()
    }

    companion object {
        const val GARDAZO_PREFERENCE_FILE_KEY =
            "com.gardazo.fonts.PREFERENCE_FILE_KEY"
    }

}
