/*
 * Loads the redirect setting from the app configuration. After one age-eligibility check, five
 * values are resolved in order through SettingBase.unwrapOrDefault, all with
 * canDeliberatelyDisable set to true: bar button flag, prompt flag, prompt frequency, lifetime hit
 * limit and target. The first null result stops the chain and returns
 * BspRedirectSetting.create(isEligible), so later values are never fetched. When all five resolve,
 * they are placed in a new BspRedirectSetting.
 */
package app.oracle.config

import app.bridge.ProfileLoader
import app.flags.FontsFlags
import app.settings.BspRedirectSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration
import remote.AppSettings
import app.logging.EventLogger
import app.result.getOrNull

internal class GetOracleBspAppRedirectConfigurationUseCase(
    private val appConfiguration: AppConfiguration,
    private val configRepository: AppSettings,
    private val fallbackResolver: EventLogger,
) : ProfileLoader {

    override suspend fun loadProfile(): BspRedirectSetting {
        // This is computed once and shared by all five lookups. Anything but a successful true
        // makes the user ineligible.
        val isEligible = configRepository.isUserAgeOverMinimumForLogging().getOrNull() == true

        val barButtonEnabled = SettingBase.unwrapOrDefault(
            value = appConfiguration.bspAppRedirectBarButtonIsEnabled,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = true,
            fallbackValue = false,
            fallbackResolver = fallbackResolver,
        ) ?: return BspRedirectSetting.create(isEligible)

        val promptEnabled = SettingBase.unwrapOrDefault(
            value = appConfiguration.bspAppRedirectPromptIsEnabled,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = true,
            fallbackValue = false,
            fallbackResolver = fallbackResolver,
        ) ?: return BspRedirectSetting.create(isEligible)

        // The fallbacks for this value and the two after it are the underageValue of FontsFlags
        // entries, not literals.
        val cooldown = SettingBase.unwrapOrDefault(
            value = appConfiguration.bspAppRedirectPromptFrequencyDuration,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = true,
            fallbackValue = FontsFlags.adCooldown.underageValue,
            fallbackResolver = fallbackResolver,
        ) ?: return BspRedirectSetting.create(isEligible)

        val maxHits = SettingBase.unwrapOrDefault(
            value = appConfiguration.bspAppRedirectPromptLifetimeHitLimit,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = true,
            fallbackValue = FontsFlags.maxRecentFonts.underageValue,
            fallbackResolver = fallbackResolver,
        ) ?: return BspRedirectSetting.create(isEligible)

        val target = SettingBase.unwrapOrDefault(
            value = appConfiguration.bspAppRedirectTarget,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = true,
            fallbackValue = FontsFlags.defaultTheme.underageValue,
            fallbackResolver = fallbackResolver,
        ) ?: return BspRedirectSetting.create(isEligible)

        // Field names differ from the source names. The prompt frequency becomes redirectDelay,
        // the prompt flag becomes redirectEnabled, the lifetime hit limit becomes redirectLimit
        // and the target becomes variant.
        return BspRedirectSetting(
            enabled = barButtonEnabled,
            redirectDelay = cooldown,
            redirectEnabled = promptEnabled,
            redirectLimit = maxHits,
            variant = target,
        )
    }
}
