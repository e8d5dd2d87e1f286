/*
 * Builds a SimpleToggleSetting that holds only whether interstitial ads are enabled, unwrapped
 * from MonetizationConfiguration using the user's age check. Unlike the sibling use cases, a null
 * never returns a create default; instead it picks a value from the same preference flag.
 */
package app.oracle.config

import app.bridge.RegionLoader
import app.flags.FontsPreferenceDefaults
import app.logging.EventLogger
import app.settings.SimpleToggleSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration
import remote.AppSettings as Defaults
import app.result.getOrNull

/**
 * Constructs a [SimpleToggleSetting] by pulling relevant configuration from the [MonetizationConfiguration]
 */
class OracleInterstitialAdsConfigUseCase(
    private val monetizationConfiguration: MonetizationConfiguration,
    private val configurationSource: Defaults,
    private val eventLogger: EventLogger,
) : RegionLoader {
    override suspend fun loadRegion(): SimpleToggleSetting {
        val isUserAgeOverMinimum =
            configurationSource.isUserAgeOverMinimumForLogging().getOrNull() ?: false
        // One flag supplies both the unwrapOrDefault fallback and the values used on null, so the
        // two stay consistent.
        val interstitialAdsFlag = FontsPreferenceDefaults.enablePrediction
        return SimpleToggleSetting(
            enabled = SettingBase.unwrapOrDefault(
                monetizationConfiguration.interstitialAdsAreEnabled,
                isUserAgeOverMinimum,
                false,
                fallbackValue = interstitialAdsFlag.underageValue,
                eventLogger
            ) ?: if (isUserAgeOverMinimum) {
                // Missing value: use the default for the user's age group
                interstitialAdsFlag.overageValue
            } else {
                // This branch is also reached when the age could not be read, since that case was
                // mapped to false above.
                interstitialAdsFlag.underageValue
            }
        )
    }

}
