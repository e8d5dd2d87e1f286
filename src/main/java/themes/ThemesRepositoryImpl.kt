/*
 * Holds app and keyboard theme settings. The app theme goes through the settings storage inside
 * safeRead and safeWrite. The keyboard theme is kept only as an id and matched against the theme
 * data source's list.
 */
package themes

import app.ads.port.AdRepository
import fonts.error.FontsError.Category
import fonts.error.FontsError.Severity
import app.result.Result
import keyboard.settings.Theme
import app.themes.Theme as KeyboardTheme
import repository2.safeRead
import repository2.safeWrite
import source.ThemeDataSource

class ThemesRepositoryImpl(
    private val userSettingsStorage: AdRepository,
    private val themeDataSource: ThemeDataSource<List<KeyboardTheme>>
) : ThemesRepository {

    override suspend fun getAppTheme() = safeRead(Severity.WARNING, Category.SETTINGS) {
        userSettingsStorage.getAppTheme()
    }

    override suspend fun setAppTheme(appTheme: Theme) =
        safeWrite(Severity.WARNING, Category.SETTINGS) {
            userSettingsStorage.setAppTheme(appTheme)
        }

    override suspend fun getCurrentKeyboardTheme(): KeyboardTheme? {
        val currentThemeId = userSettingsStorage.getKeyboardThemeId()
        // Returns null when the stored id matches no theme in the list.
        return themeDataSource.getThemes().find { it.id == currentThemeId }
    }

    override suspend fun setCurrentKeyboardThemeById(themeId: String) {
        userSettingsStorage.setKeyboardThemeId(themeId)
    }
}
