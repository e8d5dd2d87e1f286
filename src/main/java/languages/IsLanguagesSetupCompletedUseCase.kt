/*
 * Reports whether language setup has finished. Any repository failure is treated as not completed,
 * so callers get a plain Boolean.
 */
package languages

import fonts.error.FontsError
import app.result.Result
import repository.LanguagesSetupRepository

class IsLanguagesSetupCompletedUseCase(private val languagesRepository: LanguagesSetupRepository) :
    LanguagesSetupStatus {
    override suspend fun isLanguagesSetupCompleted(): Boolean =
        when (val result: Result<FontsError, Boolean> = languagesRepository.isLanguagesSetupCompleted()) {
            is Result.Failure -> false
            is Result.Success -> result.value
        }
}
