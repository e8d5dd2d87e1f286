package themes

import talmezo.FlagWriter

/**
 * Stores the keyboard theme the user chose, by id.
 */
class SetCurrentKeyboardThemeUseCase(
    private val themesRepository: ThemesRepository,
) : FlagWriter {
    override suspend fun setFlag(name: String) = themesRepository.setCurrentKeyboardThemeById(name)
}
