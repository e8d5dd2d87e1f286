package app.di

import app.keyboard.KeyboardCache
import app.settings2.KeyboardPreferences
import com.gardazo.fonts.keyboard.font.FontService

/**
 * Callers reach keyboard preferences, fonts and cache only through these methods.
 */
interface AppComponent {
    fun keyboardPreferences(): KeyboardPreferences
    fun fontService(): FontService
    fun keyboardCache(): KeyboardCache
}
