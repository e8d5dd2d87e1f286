/*
 * Declares suspending get/set pairs for the keyboard theme id, key settings, app theme and
 * keyboard languages, plus a languages reset and a Flow for observing languages.
 */
package app.ads.port

import codes.Language
import keyboard.settings.KeyboardKeysSettings
import keyboard.settings.Theme
import kotlinx.coroutines.flow.Flow

interface AdRepository {
    suspend fun getKeyboardThemeId(): String?
    suspend fun areKeyboardLanguagesSet(): Boolean
    suspend fun setKeyboardKeysSettings(keyboardKeysSettings: KeyboardKeysSettings)
    suspend fun getAppTheme(): Theme
    suspend fun getKeyboardKeysSettings(): KeyboardKeysSettings
    suspend fun getKeyboardLanguages(): List<Language>
    suspend fun setAppTheme(theme: Theme)
    fun getKeyboardLanguagesFlow(): Flow<List<Language>>
    suspend fun setKeyboardLanguages(keyboardLanguages: List<Language>)
    /**
     * Takes null, matching the nullable result of getKeyboardThemeId.
     */
    suspend fun setKeyboardThemeId(keyboardThemeId: String?)
    suspend fun resetKeyboardLanguages()
}
