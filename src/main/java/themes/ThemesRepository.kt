package themes

import app.themes.Theme as KeyboardTheme
import fonts.error.FontsError
import keyboard.settings.Theme
import app.result.Result

/**
 * The app theme and the current keyboard theme chosen by the user.
 */
interface ThemesRepository {
    suspend fun getAppTheme(): Result<FontsError, Theme>

    suspend fun setAppTheme(appTheme: Theme): Result<FontsError, Unit>

    suspend fun getCurrentKeyboardTheme(): KeyboardTheme?

    suspend fun setCurrentKeyboardThemeById(themeId: String)
}
