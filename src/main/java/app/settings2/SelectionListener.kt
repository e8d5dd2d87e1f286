package app.settings2

import keyboard.settings.Theme
import app.themes.Theme as KeyboardTheme

/**
 * Waits in [KeyboardPreferences.pending] to hear of the app theme and keyboard theme the user
 * picks.
 */
interface SelectionListener {
    fun onThemeSelected(appTheme: Theme)

    fun onKeyboardLayoutSelected(keyboardTheme: KeyboardTheme?)
}
