package repository

import codes.Language
import fonts.error.FontsError
import result.Result

/**
 * Stored active keyboard languages.
 */
interface KeyboardLanguageRepository {
    suspend fun areActiveLanguagesInitialized(): Result<FontsError, Boolean>

    suspend fun getActiveLanguages(): Result<FontsError, List<Language>>

    suspend fun setActiveLanguages(languages: List<Language>): Result<FontsError, Unit>
}
