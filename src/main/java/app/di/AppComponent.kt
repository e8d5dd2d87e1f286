package app.di

import app.keyboard.KeyboardCache
import app.settings2.KeyboardPreferences
import com.gardazo.fonts.keyboard.font.FontService

/**
 * Callers reach keyboard preferences, fonts and cache only through these read-only properties.
 */
interface AppComponent {
    val keyboardSettings: KeyboardPreferences
    val fontService: FontService
    val appFeatures: KeyboardCache
}
