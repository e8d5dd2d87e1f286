package themes

import app.themes.Theme
import talmezo.FlagSource

/**
 * The keyboard theme the user chose, or null while the default one is in use.
 */
class GetCurrentKeyboardThemeUseCase(
    private val themesRepository: ThemesRepository,
) : FlagSource {
    override suspend fun getFlag(): Theme? = themesRepository.getCurrentKeyboardTheme()
}
