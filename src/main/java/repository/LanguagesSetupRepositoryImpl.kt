/*
 * Reads and writes the languages-setup-completed flag. Storage exceptions are caught with
 * AsyncResults.runCatching, and any failure is re-wrapped as a WARNING, LANGUAGE FontsError that
 * keeps the original error and its message.
 */
package repository

import app.ralvidex.data.UserProgressStorage
import fonts.error.FontsError
import app.result.AsyncResults
import app.result.Result

/**
 * Repository implementation for the languages setup state.
 */
class LanguagesSetupRepositoryImpl(
    private val languagesSetupStorage: UserProgressStorage
) : LanguagesSetupRepository {

    override suspend fun isLanguagesSetupCompleted(): Result<FontsError, Boolean> {
        val result = AsyncResults.runCatching {
            languagesSetupStorage.isLanguagesSetupCompleted()
        }
        // A success passes through untouched. Only a failure is rebuilt, with the fixed value 2
        // and the caught error attached.
        return when (result) {
            is Result.Failure -> Result.Failure(
                FontsError(FontsError.Severity.WARNING, FontsError.Category.LANGUAGE, 2, result.error.message, result.error)
            )
            is Result.Success -> result
        }
    }

    override suspend fun setIsLanguagesSetupCompleted(isCompleted: Boolean): Result<FontsError, Unit> {
        val result = AsyncResults.runCatching {
            languagesSetupStorage.setLanguagesSetupCompleted(isCompleted)
        }
        // This uses the same failure mapping as the read, so both methods report storage errors in
        // an identical shape.
        return when (result) {
            is Result.Failure -> Result.Failure(
                FontsError(FontsError.Severity.WARNING, FontsError.Category.LANGUAGE, 2, result.error.message, result.error)
            )
            is Result.Success -> result
        }
    }
}
