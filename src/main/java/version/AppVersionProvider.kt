package version

import app.result.Result
import fonts.error.FontsError
import repository.LanguagesSetupRepository

/**
 * Marks the keyboard languages as set up, once the user has chosen them.
 */
class AppVersionProvider(private val languagesSetupRepository: LanguagesSetupRepository) {
    suspend fun commit(): Result<FontsError, Unit> =
        languagesSetupRepository.setIsLanguagesSetupCompleted(true)
}
