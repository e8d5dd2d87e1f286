package defaults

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

    /** Sound off, vibration on, and the key popup shown. */
    override val defaultKeyboardKeysSettings: KeyboardKeysSettings
        get() = KeyboardKeysSettings(
            isKeypressAudioEnabled = false,
            keypressAudioVolume = 0.5f,
            isVibrationOnKeypressEnabled = true,
            vibrationDurationMillisOnKeypress = 20,
            isPopupOnKeypressEnabled = true,
        )

    /** Follows the system's light or dark mode. */
    override fun defaultTheme(): Theme = Theme.SYSTEM
}
