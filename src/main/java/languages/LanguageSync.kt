package languages

import codes.Language
import fonts.error.FontsError
import app.result.Result

/**
 * Stores the active keyboard languages.
 */
interface LanguageSync {
    suspend fun setActiveLanguages(languages: List<Language>): Result<FontsError, Unit>
}
