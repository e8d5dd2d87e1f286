/*
 * Loads the banner ad setting in the same way. One age-eligibility check comes first, then the
 * banner flag and the keyboard banner flag are each resolved through SettingBase.unwrapOrDefault
 * with canDeliberatelyDisable set to false. A null from either resolution ends the call with
 * FeatureToggleSetting.create(isEligible). Otherwise the two flags become enabled and active of a
 * new FeatureToggleSetting.
 */
package app.oracle.config

import app.bridge.SettingsSaver
import app.flags.FontsPreferenceDefaults
import app.settings.FeatureToggleSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration
import app.logging.EventLogger
import app.result.getOrNull
import remote.AppSettings

internal class GetOracleBannerAdsConfigurationUseCase(
    private val monetizationConfiguration: MonetizationConfiguration,
    private val configRepository: AppSettings,
    private val fallbackResolver: EventLogger,
) : SettingsSaver {

    override suspend fun invoke(): FeatureToggleSetting {
        val isEligible = configRepository.isUserAgeOverMinimumForLogging().getOrNull() == true

        val adsEnabled = SettingBase.unwrapOrDefault(
            value = monetizationConfiguration.bannerAdsAreEnabled,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = false,
            fallbackValue = false,
            fallbackResolver = fallbackResolver,
        ) ?: return FeatureToggleSetting.create(isEligible)

        // This is reached only after the banner flag resolved to a non-null value. Its fallback
        // comes from FontsPreferenceDefaults rather than a literal.
        val keyboardAdEnabled = SettingBase.unwrapOrDefault(
            value = monetizationConfiguration.keyboardBannerAdIsEnabled,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = false,
            fallbackValue = FontsPreferenceDefaults.enableEmoji.underageValue,
            fallbackResolver = fallbackResolver,
        ) ?: return FeatureToggleSetting.create(isEligible)

        return FeatureToggleSetting(
            enabled = adsEnabled,
            active = keyboardAdEnabled,
        )
    }
}
