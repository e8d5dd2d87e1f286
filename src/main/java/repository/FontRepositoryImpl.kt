package repository

import app.ads.port.AdRepository
import codes.Language
import defaults.DefaultSettings
import kotlinx.coroutines.flow.Flow

/** Reads the enabled keyboard languages from the user settings storage. */
class FontRepositoryImpl(
    private val userSettingsStorage: AdRepository,
    override val defaultSettings: DefaultSettings,
) : FontRepository {
    override fun getEnabledLanguages(): Flow<List<Language>> = userSettingsStorage.getKeyboardLanguagesFlow()
}
