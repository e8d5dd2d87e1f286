/*
 * Builds a DailyFontsSetting for the daily fonts unlock prompt from eight
 * MonetizationConfiguration values. The user's age check is read once and shared by every
 * SettingBase.unwrapOrDefault call. Each call also gets false as its third argument, an underage
 * fallback from FontsPreferenceDefaults, and the EventLogger. A null from any call stops
 * construction and returns DailyFontsSetting.create for the age group. The result is therefore
 * either built from all eight unwrapped values or is the create default.
 */
package app.oracle.config

import app.bridge.ConsentLoader
import app.flags.FontsPreferenceDefaults
import app.logging.EventLogger
import app.settings.DailyFontsSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration
import remote.AppSettings as Defaults
import app.result.getOrNull

/**
 * Constructs a [DailyFontsSetting] by pulling relevant configuration from the [MonetizationConfiguration].
 * Any missing value makes it fall back to the defaults for the user's age group.
 */
class OracleDailyFontsUnlockPromptConfigUseCase(
    private val monetizationConfiguration: MonetizationConfiguration,
    private val configurationSource: Defaults,
    private val context: EventLogger,
) : ConsentLoader {
    /**
     * Each field's elvis returns from the whole function, not only from that argument. Values
     * already unwrapped are discarded when a later one is null, so the setting never mixes remote
     * values with create defaults.
     */
    override suspend fun loadConsent(): DailyFontsSetting {
        // getOrNull yields null for a failed read, and the elvis maps that, like a successful
        // null, to false. An unknown age therefore takes the underage path in every call below.
        val isUserAgeOverMinimum = configurationSource.isUserAgeOverMinimumForLogging().getOrNull() ?: false
        // Named arguments are evaluated in source order, from enabled to adProbability. For
        // example, if the dismiss count limit unwraps to null, the six calls after it are never
        // made and create is returned.
        return DailyFontsSetting(
            enabled = SettingBase.unwrapOrDefault(
                monetizationConfiguration.dailyFontsUnlockPromptIsEnabled,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsPreferenceDefaults.enableHints.underageValue,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            dailyLimit = SettingBase.unwrapOrDefault(
                monetizationConfiguration.dailyFontsUnlockPromptDismissCountLimit,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsPreferenceDefaults.maxKeyWidth.underageValue,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            unlockDelay = SettingBase.unwrapOrDefault(
                monetizationConfiguration.dailyFontsUnlockPromptDisplayDelayDuration,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsPreferenceDefaults.cacheDuration.underageValue,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            extraLimit = SettingBase.unwrapOrDefault(
                monetizationConfiguration.dailyFontsUnlockPromptAdsRequiredToUnlock,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsPreferenceDefaults.minKeyWidth.underageValue,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            rewardDuration = SettingBase.unwrapOrDefault(
                monetizationConfiguration.dailyFontsUnlockPromptRewardDuration,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsPreferenceDefaults.refreshDuration.underageValue,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            cooldown = SettingBase.unwrapOrDefault(
                monetizationConfiguration.dailyFontsUnlockPromptDismissedDelayDuration,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsPreferenceDefaults.retryDelay.underageValue,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            rewardedOnly = SettingBase.unwrapOrDefault(
                monetizationConfiguration.dailyFontsUnlockPromptShouldRewardExpireByEOD,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsPreferenceDefaults.enableTelemetry.underageValue,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            adProbability = SettingBase.unwrapOrDefault(
                monetizationConfiguration.dailyFontsUnlockPromptNoRewardDismissProbability,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsPreferenceDefaults.scaleFactor.underageValue,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
        )
    }
}
