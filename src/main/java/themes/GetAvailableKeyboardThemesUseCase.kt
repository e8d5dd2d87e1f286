package themes

import app.themes.Theme
import source.ThemeDataSource
import talmezo.FlagListSource

/**
 * Every keyboard theme the app offers, in catalog order.
 */
class GetAvailableKeyboardThemesUseCase(
    private val themeDataSource: ThemeDataSource<List<Theme>>,
) : FlagListSource {
    override suspend fun getFlags(): List<Theme> = themeDataSource.getThemes()
}
