package repository

import codes.Language
import fonts.error.FontsError
import app.result.Result

/**
 * Stored active keyboard languages.
 */
interface KeyboardLanguageRepository {
    suspend fun areActiveLanguagesInitialized(): Result<FontsError, Boolean>

    suspend fun getActiveLanguages(): Result<FontsError, List<Language>>

    suspend fun setActiveLanguages(languages: List<Language>): Result<FontsError, Unit>

    suspend fun getCurrentKeyboardLanguage(): Language

    /** Also tells the keyboard's listeners about the change. */
    suspend fun setCurrentKeyboardLanguageAndNotifyListeners(language: Language)
}
