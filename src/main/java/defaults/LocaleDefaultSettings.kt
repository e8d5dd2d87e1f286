package defaults

import android.os.Build
import codes.Language
import keyboard.settings.KeyboardKeysSettings
import keyboard.settings.Theme
import java.util.Locale

/**
 * Takes the defaults from the device's language.
 */
class LocaleDefaultSettings : DefaultSettings {
    /** The device's language when the keyboard has it, else English. */
    override fun activeLanguages(): List<Language> {
        val deviceLanguage = Locale.getDefault().language
        return listOf(Language.values().find { it.code.languageCode == deviceLanguage } ?: Language.ENGLISH_UK)
    }

    /** The same values the legacy preferences fall back to: sound and vibration off, popup shown. */
    override val defaultKeyboardKeysSettings: KeyboardKeysSettings
        get() = KeyboardKeysSettings(
            isKeypressAudioEnabled = false,
            keypressAudioVolume = 0.4f,
            isVibrationOnKeypressEnabled = false,
            vibrationDurationMillisOnKeypress = 30,
            isPopupOnKeypressEnabled = true,
        )

    /** Follows the system's light or dark mode from API 29, where it has one; else light. */
    override fun defaultTheme(): Theme =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Theme.SYSTEM else Theme.LIGHT
}
