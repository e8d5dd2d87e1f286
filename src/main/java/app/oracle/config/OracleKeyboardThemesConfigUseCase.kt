package app.oracle.config

import app.bridge.RegionSaver
import app.logging.EventLogger
import app.settings.PairToggleSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration
import app.result.getOrNull
import remote.AppSettings

/**
 * Opens Themes features per remote app configuration
 */
class OracleKeyboardThemesConfigUseCase(
    private val appConfiguration: AppConfiguration,
    private val configurationSource: AppSettings,
    private val eventLogger: EventLogger,
) : RegionSaver {
    /**
     * A null for either flag returns PairToggleSetting.create for the age group. enabled is read
     * before secondary, so a missing keyboard value means the in-app value is never looked up.
     */
    override suspend fun invoke(): PairToggleSetting {
        val isUserAgeOverMinimum = configurationSource.isUserAgeOverMinimumForLogging().getOrNull() ?: false
        // enabled holds the keyboard themes flag and secondary holds the in-app themes flag.
        return PairToggleSetting(

            enabled = SettingBase.unwrapOrDefault(
                appConfiguration.areThemesInKeyboardEnabled,
                isUserAgeOverMinimum,
                false,
                fallbackValue = false,
                eventLogger
            ) ?: return PairToggleSetting.create(isUserAgeOverMinimum),

            secondary = SettingBase.unwrapOrDefault(
                appConfiguration.areThemesInAppEnabled,
                isUserAgeOverMinimum,
                false,
                fallbackValue = false,
                eventLogger
            ) ?: return PairToggleSetting.create(isUserAgeOverMinimum)
        )
    }

}
