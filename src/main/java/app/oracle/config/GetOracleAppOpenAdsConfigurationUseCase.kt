/*
 * Loads the app-open ad setting. It reads the user's age eligibility once, then resolves the
 * enabled flag and the loading timeout from the monetization configuration through
 * SettingBase.unwrapOrDefault, passing the eligibility and a fallback for each. If either lookup
 * yields null, the method returns TimeWindowSetting.create(isEligible) at once. Otherwise both
 * values go into a new TimeWindowSetting.
 */
package app.oracle.config

import app.bridge.SettingsLoader
import app.flags.FontsPreferenceDefaults
import app.settings.SettingBase
import app.settings.TimeWindowSetting
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration
import remote.AppSettings
import app.logging.EventLogger
import app.result.getOrNull

internal class GetOracleAppOpenAdsConfigurationUseCase(
    private val monetizationConfiguration: MonetizationConfiguration,
    private val configRepository: AppSettings,
    private val fallbackResolver: EventLogger,
) : SettingsLoader {

    override suspend fun load(): TimeWindowSetting {
        // A failed lookup and a false result both count as not eligible, because only an exact
        // true passes this comparison.
        val isEligible = configRepository.isUserAgeOverMinimumForLogging().getOrNull() == true

        val isEnabled = SettingBase.unwrapOrDefault(
            value = monetizationConfiguration.appOpenAdsAreEnabled,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = false,
            fallbackValue = false,
            fallbackResolver = fallbackResolver,
        ) ?: return TimeWindowSetting.create(isEligible)

        val loadingTimeout = SettingBase.unwrapOrDefault(
            value = monetizationConfiguration.appOpenAdsLoadingTimeoutMillis,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = false,
            fallbackValue = FontsPreferenceDefaults.lastOpenTime.underageValue,
            fallbackResolver = fallbackResolver,
        ) ?: return TimeWindowSetting.create(isEligible)

        return TimeWindowSetting(
            enabled = isEnabled,
            timeoutMillis = loadingTimeout,
        )
    }
}
