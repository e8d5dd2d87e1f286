/*
 * Returns the repository's active languages. On a failure result it falls back to the default
 * settings' list, so callers never receive the error itself.
 */
package languages

import codes.Language
import repository.KeyboardLanguageRepository as LanguagesRepository
import defaults.DefaultSettings
import fonts.error.FontsError
import app.result.Result

class GetActiveLanguagesUseCase(
    private val languagesRepository: LanguagesRepository,
    private val languageSettings: DefaultSettings
) : LanguageSettings {
    override suspend fun getActiveLanguages(): List<Language> {
        // The when covers both Result cases without an else branch.
        return when (val result: Result<FontsError, List<Language>> = languagesRepository.getActiveLanguages()) {
            is Result.Failure -> languageSettings.activeLanguages()
            is Result.Success -> result.value
        }
    }
}
