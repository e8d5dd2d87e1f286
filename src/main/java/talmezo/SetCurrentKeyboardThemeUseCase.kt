package talmezo

import app.ads.port.AdRepository

/**
 * Makes the keyboard theme with the given id the current one; null goes back to the default theme.
 */
class SetCurrentKeyboardThemeUseCase(private val userSettingsStorage: AdRepository) : FlagWriter {
    override suspend fun setFlag(name: String?) = userSettingsStorage.setKeyboardThemeId(name)
}
