package settings

import app.result.Result
import defaults.DefaultSettings
import keyboard.settings.Theme
import themes.ThemesRepository
import usecase.GetCurrentThemeUseCase

/**
 * Gets app theme from the settings repository.
 */
class GetCurrentAppThemeUseCaseImpl(
    private val settingsRepository: ThemesRepository,
    private val defaultThemeProvider: DefaultSettings
) : GetCurrentThemeUseCase {

    /**
     * Gets current theme.
     * Falls back to the default theme when the repository returns an error.
     *
     * @return the current theme.
     */
    override suspend fun invoke(): Theme {
        val result = settingsRepository.getAppTheme()
        // Any failure is absorbed here: callers always get a Theme and cannot tell a stored theme
        // from the default one.
        return when (result) {
            is Result.Failure -> defaultThemeProvider.defaultTheme()
            is Result.Success -> result.value
        }
    }
}
