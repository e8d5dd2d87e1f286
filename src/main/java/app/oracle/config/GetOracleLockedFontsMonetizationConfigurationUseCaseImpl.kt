/*
 * Builds a RewardSetting from five monetization values, each resolved for the user's age group.
 * The age check runs once, and its result is passed to every lookup. The lookups run in argument
 * order. The first one that yields null stops the rest, and the partly built setting is replaced
 * by RewardSetting.create(isAdult).
 */
package app.oracle.config

import app.result.getOrNull
import app.flags.FontsPreferenceDefaults
import app.logging.EventLogger
import remote.AppSettings as UserAgeOracle
import app.bridge.LocaleSaver
import app.settings.RewardSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration

internal class GetOracleLockedFontsMonetizationConfigurationUseCaseImpl(
    private val monetizationConfiguration: MonetizationConfiguration,
    private val oracle: UserAgeOracle,
    private val logger: EventLogger,
) : LocaleSaver {
    override suspend fun saveLocale(): RewardSetting {
        // A failed or null oracle result counts as not adult, so any error sends every lookup down
        // the underage path.
        val isAdult = oracle.isUserAgeOverMinimumForLogging().getOrNull() == true
        return RewardSetting(
            SettingBase.unwrapOrDefault(
                monetizationConfiguration.adsRequiredToUnlockContent,
                isAdult,
                false,
                FontsPreferenceDefaults.rewardCount.underageValue,
                logger,
            ) ?: return RewardSetting.create(isAdult),
            isAdult,
            if (isAdult) {
                // Subscriptions use a separate key for each age group and take no underage
                // default, so the key is picked here by isAdult instead of being passed in.
                SettingBase.unwrapOrLog(monetizationConfiguration.areSubscriptionsEnabled, logger)
            } else {
                SettingBase.unwrapOrLog(monetizationConfiguration.areSubscriptionsEnabledForUnderageUsers, logger)
            } ?: return RewardSetting.create(isAdult),
            SettingBase.unwrapOrDefault(
                monetizationConfiguration.lockedFontSet,
                isAdult,
                true,
                FontsPreferenceDefaults.enabledFonts.underageValue,
                logger,
            ) ?: return RewardSetting.create(isAdult),
            SettingBase.unwrapOrDefault(
                monetizationConfiguration.rewardDuration,
                isAdult,
                false,
                FontsPreferenceDefaults.syncInterval.underageValue,
                logger,
            ) ?: return RewardSetting.create(isAdult),
            SettingBase.unwrapOrDefault(
                monetizationConfiguration.rewardType,
                isAdult,
                false,
                FontsPreferenceDefaults.defaultPassMode.underageValue,
                logger,
            ) ?: return RewardSetting.create(isAdult),
        )
    }
}
