/*
 * Builds a ListSetting for the paywall from four monetization values: the subscriptions flag, the
 * checkbox to subscription id pairs, a dismiss button type and whether the instant paywall shows.
 * The age group picks the subscriptions key and is passed to the other three lookups. Any null
 * result abandons the build and returns ListSetting.create(isAdult).
 */
package app.oracle.config

import app.result.getOrNull
import app.flags.FontsPreferenceDefaults
import app.logging.EventLogger
import remote.AppSettings as UserAgeOracle
import app.bridge.PrivacyLoader
import app.settings.ListSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration

internal class GetOraclePaywallConfigurationUseCaseImpl(
    private val monetizationConfiguration: MonetizationConfiguration,
    private val oracle: UserAgeOracle,
    private val logger: EventLogger,
) : PrivacyLoader {
    override suspend fun loadPrivacy(): ListSetting {
        // Uses the same isUserAgeOverMinimumForLogging check as the locked fonts use case, not
        // isUserAdult, and a failed or null result counts as false.
        val isAdult = oracle.isUserAgeOverMinimumForLogging().getOrNull() == true
        // The id pairs lookup gets an empty list as its fourth argument, where the other lookups
        // get a FontsPreferenceDefaults value.
        return ListSetting(
            if (isAdult) {
                // unwrapOrLog takes no default, so if it yields null for the chosen key, the whole
                // setting falls back to create.
                SettingBase.unwrapOrLog(monetizationConfiguration.areSubscriptionsEnabled, logger)
            } else {
                SettingBase.unwrapOrLog(monetizationConfiguration.areSubscriptionsEnabledForUnderageUsers, logger)
            } ?: return ListSetting.create(isAdult),
            SettingBase.unwrapOrDefault(
                monetizationConfiguration.checkboxSubscriptionIdPairs,
                isAdult,
                true,
                emptyList(),
                logger,
            ) ?: return ListSetting.create(isAdult),
            SettingBase.unwrapOrDefault(
                monetizationConfiguration.instantEldaRiaDismissButtonType,
                isAdult,
                true,
                FontsPreferenceDefaults.defaultThemeStyle.underageValue,
                logger,
            ) ?: return ListSetting.create(isAdult),
            SettingBase.unwrapOrDefault(
                monetizationConfiguration.shouldShowInstantPaywall,
                isAdult,
                true,
                FontsPreferenceDefaults.enableFeedback.underageValue,
                logger,
            ) ?: return ListSetting.create(isAdult),
        )
    }
}
