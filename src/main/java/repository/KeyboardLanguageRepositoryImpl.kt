/*
 * Reads and writes the active keyboard-language list through one storage, and the current keyboard
 * language through a second storage. List reads and writes go through safeRead and safeWrite,
 * which return a Result tagged with WARNING severity and LANGUAGE category. The current-language
 * calls are passed straight through with no Result wrapping.
 */
package repository

import app.ads.port.AdRepository
import app.ralvidex.data.DSKeyboardPreferencesStorage
import codes.Language
import fonts.error.FontsError
import repository2.safeRead
import repository2.safeWrite
import app.result.Result

/**
 * Repository implementation for keyboard language settings.
 */
class KeyboardLanguageRepositoryImpl(
    private val userSettingsStorage: AdRepository,
    private val keyboardLanguageStorage: DSKeyboardPreferencesStorage
) : KeyboardLanguageRepository {

    /**
     * Checks whether the active languages have been initialized.
     */
    override suspend fun areActiveLanguagesInitialized(): Result<FontsError, Boolean> {
        return safeRead(
            severity = FontsError.Severity.WARNING,
            category = FontsError.Category.LANGUAGE
        ) {
            // The storage's answer becomes the success value of the returned Result.
            userSettingsStorage.areKeyboardLanguagesSet()
        }
    }

    override suspend fun getActiveLanguages(): Result<FontsError, List<Language>> {
        val result = safeRead(
            severity = FontsError.Severity.WARNING,
            category = FontsError.Category.LANGUAGE
        ) {
            userSettingsStorage.getKeyboardLanguages()
        }
        // A failed read triggers a storage reset. The reset runs outside safeRead, and the
        // original failure is still returned unchanged, so the caller sees the error.
        if (result is Result.Failure) {
            // if read fails, trigger refresh
            userSettingsStorage.resetKeyboardLanguages()
        }
        return result
    }

    override suspend fun setActiveLanguages(languages: List<Language>): Result<FontsError, Unit> {
        val result = safeWrite(
            severity = FontsError.Severity.WARNING,
            category = FontsError.Category.LANGUAGE
        ) {
            // The given list is handed to storage as is. Nothing here checks for an empty or
            // duplicate list.
            userSettingsStorage.setKeyboardLanguages(languages)
        }
        return result
    }

    /**
     * Any exception from storage reaches the caller, because this call has no Result wrapping.
     */
    override suspend fun getCurrentKeyboardLanguage(): Language {
        return keyboardLanguageStorage.getCurrentKeyboardLanguage()
    }

    override suspend fun setCurrentKeyboardLanguageAndNotifyListeners(language: Language) {
        keyboardLanguageStorage.setCurrentKeyboardLanguageAndNotifyListeners(language)
    }
}
