/*
 * Builds an IntCategorySetting for the rate-us fake door prompt from three app configuration
 * values: an enabled flag, a keystroke count and a trigger. Each is looked up with the user's
 * adult status and an underage default from FontsFlags. The lookups run in argument order, and the
 * first null stops the rest and returns IntCategorySetting.create(isAdult).
 */
package app.oracle.config

import app.result.getOrNull
import app.flags.FontsFlags
import app.logging.EventLogger
import app.oracle.age.UserAgeOracle
import app.oracle.usecases.GetRateUsFakeDoorPromptConfigurationUseCase
import app.settings.IntCategorySetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration

internal class GetOracleRateUsFakeDoorPromptConfigurationUseCaseImpl(
    private val appConfiguration: AppConfiguration,
    private val oracle: UserAgeOracle,
    private val logger: EventLogger,
) : GetRateUsFakeDoorPromptConfigurationUseCase {
    override suspend fun getConfiguration(): IntCategorySetting {
        // A failed or null age check counts as not adult.
        val isAdult = oracle.isUserAdult().getOrNull() == true
        // The enabled flag is not combined with the other two values, unlike the ads flag in the
        // new fonts fake door use case, so all three are passed on as they are.
        return IntCategorySetting(
            SettingBase.unwrapOrDefault(
                appConfiguration.rateUsFakeDoorIsEnabled,
                isAdult,
                false,
                FontsFlags.enableOnboarding.underageValue,
                logger
            ) ?: return IntCategorySetting.create(isAdult),
            SettingBase.unwrapOrDefault(
                appConfiguration.rateUsFakeDoorKeystrokesCount,
                isAdult,
                false,
                FontsFlags.maxSuggestions.underageValue,
                logger
            ) ?: return IntCategorySetting.create(isAdult),
            SettingBase.unwrapOrDefault(
                appConfiguration.rateUsFakeDoorTrigger,
                isAdult,
                false,
                FontsFlags.keyboardLayout.underageValue,
                logger
            ) ?: return IntCategorySetting.create(isAdult)
        )
    }
}
