/*
 * Resolves whether the notification banner is enabled for the user's age group and wraps the
 * answer in an EmptyToggleSetting. Unlike the other use cases here, a null lookup never ends in a
 * create call. Instead, the enablePrediction flag's value for the same age group is used directly.
 */
package app.oracle.config

import app.result.getOrNull
import app.flags.FontsFlags
import app.logging.EventLogger
import app.oracle.age.UserAgeOracle
import app.oracle.usecases.GetNotificationBannerConfigurationUseCase
import app.settings.EmptyToggleSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration

internal class GetOracleNotificationBannerConfigurationUseCaseImpl(
    private val appConfiguration: AppConfiguration,
    private val oracle: UserAgeOracle,
    private val logger: EventLogger,
) : GetNotificationBannerConfigurationUseCase {
    override suspend fun getConfiguration(): EmptyToggleSetting {
        // A failed or null age check is treated as underage, so the banner then takes
        // underageValue.
        val isAdult = oracle.isUserAdult().getOrNull() == true
        val bannerDefault = FontsFlags.enablePrediction
        // The default matching isAdult is passed. If the unwrap yields null, the fallback
        // below picks the default that matches isAdult instead of abandoning the setting.
        return EmptyToggleSetting(
            SettingBase.unwrapOrDefault(
                appConfiguration.notificationBannerIsEnabled,
                isAdult,
                true,
                if (isAdult) bannerDefault.overageValue else bannerDefault.underageValue,
                logger,
            ) ?: if (isAdult) {
                bannerDefault.overageValue
            } else {
                bannerDefault.underageValue
            },
        )
    }
}
