package settings

import app.result.Result
import defaults.DefaultSettings
import keyboard.settings.KeyboardKeysSettings
import keys.KeyboardKeysSettingsRepository
import usecase.GetKeyboardKeysSettingsUseCase

/**
 * Gets keys settings from the settings repository.
 */
class GetKeyboardKeysSettingsUseCaseImpl(
    private val keyboardKeysSettingsRepository: KeyboardKeysSettingsRepository,
    private val defaultSettingsProvider: DefaultSettings
) : GetKeyboardKeysSettingsUseCase {

    /**
     * Gets current keyboard keys settings.
     * Falls back to the default settings when the repository returns an error.
     */
    override suspend fun invoke(): KeyboardKeysSettings {
        val keyboardKeysSettings =
            keyboardKeysSettingsRepository.getKeyboardKeysSettings()
        // The repository error is neither logged nor rethrown. Callers always receive settings and
        // cannot tell saved values from defaultKeyboardKeysSettings.
        return when (keyboardKeysSettings) {
            is Result.Failure -> defaultSettingsProvider.defaultKeyboardKeysSettings
            is Result.Success -> keyboardKeysSettings.value
        }
    }
}
