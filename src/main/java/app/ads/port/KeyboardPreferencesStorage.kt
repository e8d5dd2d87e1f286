package app.ads.port

import app.keyboard.font.FontOption
import codes.Language

/**
 * Keyboard preferences: the current keyboard language and the last font chosen.
 */
interface KeyboardPreferencesStorage {
    suspend fun getCurrentKeyboardLanguage(): Language

    suspend fun setCurrentKeyboardLanguage(lang: Language)

    suspend fun setCurrentKeyboardLanguageAndNotifyListeners(lang: Language)

    suspend fun setLastFont(fontIdentifier: FontOption)
}
