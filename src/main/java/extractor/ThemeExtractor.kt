package extractor

import androidx.appcompat.app.AppCompatDelegate
import keyboard.settings.Theme

/**
 * Applies the chosen app theme as the app-wide night mode.
 */
object ThemeExtractor {
    fun extract(theme: Theme) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                Theme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
