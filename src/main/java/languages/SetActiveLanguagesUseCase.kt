/*
 * Stores a new active language list and keeps the current keyboard language inside it. The list is
 * written first and the current language is read second. A failure from either step is returned.
 * If the current language is still in the list, nothing more is done. Otherwise the first listed
 * language becomes current and listeners are notified.
 */
package languages

import codes.Language
import repository.KeyboardLanguageRepository as LanguagesRepository
import fonts.error.FontsError
import repository2.safeRead
import repository2.safeWrite
import app.result.Result

class SetActiveLanguagesUseCase(
    private val languagesRepository: LanguagesRepository
) : LanguageSync {
    override suspend fun setActiveLanguages(languages: List<Language>): Result<FontsError, Unit> {
        // A failed write is passed straight through, so the current language is only read after
        // the list has been stored. The read runs through safeRead with WARNING severity and
        // LANGUAGE category.
        val currentLanguageResult =
            when (val setResult = languagesRepository.setActiveLanguages(languages)) {
                is Result.Failure -> setResult
                is Result.Success -> safeRead(
                    severity = FontsError.Severity.WARNING,
                    category = FontsError.Category.LANGUAGE,
                    operation = { languagesRepository.getCurrentKeyboardLanguage() }
                )
            }

        when (currentLanguageResult) {
            is Result.Failure -> return currentLanguageResult
            is Result.Success -> {
                // Membership uses Language equality. For example, a current French with a new list
                // of English and French returns success without writing.
                if (languages.contains(currentLanguageResult.value)) {
                    return Result.Success(Unit)
                }
            }
        }

        // The current keyboard language is no longer active: fall back to the first active one
        return safeWrite(
            severity = FontsError.Severity.WARNING,
            category = FontsError.Category.LANGUAGE,
            operation = { languagesRepository.setCurrentKeyboardLanguageAndNotifyListeners(languages[0]) }
        )
    }
}
