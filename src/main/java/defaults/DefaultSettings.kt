package defaults

import codes.Language
import keyboard.settings.KeyboardKeysSettings
import keyboard.settings.Theme

/**
 * Settings used while nothing is stored yet.
 */
interface DefaultSettings {
    /** The keyboard languages that are active before the user picks any. */
    fun activeLanguages(): List<Language>

    /** The key sound, vibration and popup settings before the user changes any. */
    val defaultKeyboardKeysSettings: KeyboardKeysSettings

    /** The app theme before the user picks one. */
    fun defaultTheme(): Theme
}
