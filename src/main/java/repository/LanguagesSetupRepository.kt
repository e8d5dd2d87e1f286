package repository

import app.result.Result
import fonts.error.FontsError

/**
 * Stores whether the user has finished choosing keyboard languages.
 */
interface LanguagesSetupRepository {
    suspend fun isLanguagesSetupCompleted(): Result<FontsError, Boolean>

    suspend fun setIsLanguagesSetupCompleted(isCompleted: Boolean): Result<FontsError, Unit>
}
