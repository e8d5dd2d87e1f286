package app.oracle.config

import app.bridge.ConsentLoader
import app.flags.FontsPreferenceDefaults
import app.logging.EventLogger
import app.settings.DailyFontsSetting
import app.settings.unwrapOrOmit
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration
import constants.Defaults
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
     * Fields are checked in argument order. The first null abandons the whole setting and returns
     * DailyFontsSetting.create for the age group. Values already read are discarded, and later
     * fields are never looked up. Reordering the fields changes which lookups run before the
     * fallback.
     */
    override suspend fun loadConsent(): DailyFontsSetting {
        // An error or a missing result counts as underage, so an age that cannot be read never
        // selects the adult values.
        val isUserAgeOverMinimum = configurationSource.isUserAgeOverMinimum().getOrNull() ?: false
        // This constructor is only reached when all eight values are present, so a partly filled
        // setting is never built.
        return DailyFontsSetting(
            enabled = unwrapOrOmit(
                monetizationConfiguration.dailyFontsUnlockPromptIsEnabled,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsPreferenceDefaults.enableHints.underageDefault,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            dismissLimit = unwrapOrOmit(
                monetizationConfiguration.dailyFontsUnlockPromptDismissCountLimit,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsPreferenceDefaults.maxKeyWidth.underageDefault,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            unlockDelay = unwrapOrOmit(
                monetizationConfiguration.dailyFontsUnlockPromptDisplayDelayDuration,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsPreferenceDefaults.cacheDuration.underageDefault,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            adsRequired = unwrapOrOmit(
                monetizationConfiguration.dailyFontsUnlockPromptAdsRequiredToUnlock,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsPreferenceDefaults.minKeyWidth.underageDefault,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            rewardDuration = unwrapOrOmit(
                monetizationConfiguration.dailyFontsUnlockPromptRewardDuration,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsPreferenceDefaults.refreshDuration.underageDefault,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            dismissCooldown = unwrapOrOmit(
                monetizationConfiguration.dailyFontsUnlockPromptDismissedDelayDuration,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsPreferenceDefaults.retryDelay.underageDefault,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            expireRewardAtEOD = unwrapOrOmit(
                monetizationConfiguration.dailyFontsUnlockPromptShouldRewardExpireByEOD,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsPreferenceDefaults.enableTelemetry.underageDefault,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
            adOnlyDismissProbability = unwrapOrOmit(
                monetizationConfiguration.dailyFontsUnlockPromptNoRewardDismissProbability,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsPreferenceDefaults.scaleFactor.underageDefault,
                context
            ) ?: return DailyFontsSetting.create(isUserAgeOverMinimum),
        )
    }
}
