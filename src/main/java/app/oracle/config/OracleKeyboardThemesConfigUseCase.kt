package app.oracle.config

import app.bridge.RegionSaver
import app.logging.EventLogger
import app.settings.PairToggleSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration
import constants.Defaults
import app.result.getOrNull

/**
 * Opens Themes features per remote app configuration
 */
class OracleKeyboardThemesConfigUseCase(
    private val appConfiguration: AppConfiguration,
    private val configurationSource: Defaults,
    private val context: EventLogger,
) : RegionSaver {
    /**
     * A null for either flag returns PairToggleSetting.create for the age group. first is read
     * before second, so a missing keyboard value means the in-app value is never looked up.
     */
    override suspend fun saveRegion(): PairToggleSetting {
        val isUserAgeOverMinimum = configurationSource.isUserAgeOverMinimum().getOrNull() ?: false
        // first holds the keyboard themes flag and second holds the in-app themes flag.
        return PairToggleSetting(

            first = SettingBase.unwrapOrDefault(
                appConfiguration.areThemesInKeyboardEnabled,
                isUserAgeOverMinimum,
                false,
                fallbackValue = false,
                context
            ) ?: return PairToggleSetting.create(isUserAgeOverMinimum),

            second = SettingBase.unwrapOrDefault(
                appConfiguration.areThemesInAppEnabled,
                isUserAgeOverMinimum,
                false,
                fallbackValue = false,
                context
            ) ?: return PairToggleSetting.create(isUserAgeOverMinimum)
        )
    }

}
