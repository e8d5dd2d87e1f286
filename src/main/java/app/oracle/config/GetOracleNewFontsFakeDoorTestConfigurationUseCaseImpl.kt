/*
 * Resolves whether the new-fonts fake door test shows ads and wraps the answer in an
 * OptionalToggleSetting. The enabled flag is looked up first and the ads flag second, both for the
 * user's age group. A null from either lookup returns OptionalToggleSetting.create(isAdult)
 * instead.
 */
package app.oracle.config

import app.result.getOrNull
import app.flags.FontsFlags
import app.logging.EventLogger
import app.oracle.age.UserAgeOracle
import app.oracle.usecases.GetNewFontsFakeDoorTestConfigurationUseCase
import app.settings.OptionalToggleSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration

internal class GetOracleNewFontsFakeDoorTestConfigurationUseCaseImpl(
    private val appConfiguration: AppConfiguration,
    private val oracle: UserAgeOracle,
    private val logger: EventLogger,
) : GetNewFontsFakeDoorTestConfigurationUseCase {
    override suspend fun getConfiguration(): OptionalToggleSetting {
        val isAdult = oracle.isUserAdult().getOrNull() == true
        // The enabled flag has to be present; the setting carries the ads flag gated by it.
        val isEnabled = SettingBase.unwrapOrDefault(
            appConfiguration.newFontsFakeDoorTestIsEnabled,
            isAdult,
            false,
            FontsFlags.enableAnalytics.underageValue,
            logger,
        ) ?: return OptionalToggleSetting.create(isAdult)
        // The result is true only when both flags are true; for example, ads true with enabled
        // false gives false. The ads lookup still runs when enabled is false, so a null there
        // still falls back to create.
        return OptionalToggleSetting(
            (SettingBase.unwrapOrDefault(
                appConfiguration.newFontsFakeDoorTestAdsAreEnabled,
                isAdult,
                false,
                FontsFlags.enableCrashReports.underageValue,
                logger,
            ) ?: return OptionalToggleSetting.create(isAdult)) && isEnabled,
        )
    }
}
