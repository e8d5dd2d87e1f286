/*
 * Loads the clipboard setting. After one age-eligibility check, it resolves the clipboard flag,
 * the trending content and the add-item fake door flag in that order through
 * SettingBase.unwrapOrDefault. The first null result returns
 * LanguageFilterSetting.create(isEligible) and skips the rest. Otherwise the three values fill a
 * new LanguageFilterSetting as enabled, languages and strict.
 */
package app.oracle.config

import app.bridge.ProfileSaver
import app.flags.FontsFlags
import app.settings.LanguageFilterSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration
import remote.AppSettings
import app.logging.EventLogger
import app.result.getOrNull

internal class GetOracleClipboardConfigurationUseCase(
    private val appConfiguration: AppConfiguration,
    private val configRepository: AppSettings,
    private val fallbackResolver: EventLogger,
) : ProfileSaver {

    override suspend fun saveProfile(): LanguageFilterSetting {
        // Only a successful true result counts as eligible; a failed lookup gives null and
        // therefore false.
        val isEligible = configRepository.isUserAgeOverMinimumForLogging().getOrNull() == true

        val isEnabled = SettingBase.unwrapOrDefault(
            value = appConfiguration.clipboardIsEnabled,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = true,
            fallbackValue = FontsFlags.enableHaptics.underageValue,
            fallbackResolver = fallbackResolver,
        ) ?: return LanguageFilterSetting.create(isEligible)

        val trendingContent = SettingBase.unwrapOrDefault(
            value = appConfiguration.clipboardTrendingContent,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = true,
            fallbackValue = FontsFlags.supportedLanguages.underageValue,
            fallbackResolver = fallbackResolver,
        ) ?: return LanguageFilterSetting.create(isEligible)

        // Unlike the two lookups before it, this one passes canDeliberatelyDisable = false.
        val addItemFakeDoorEnabled = SettingBase.unwrapOrDefault(
            value = appConfiguration.clipboardAddItemFakeDoorTestIsEnabled,
            isEligibleUser = isEligible,
            canDeliberatelyDisable = false,
            fallbackValue = FontsFlags.enableDarkMode.underageValue,
            fallbackResolver = fallbackResolver,
        ) ?: return LanguageFilterSetting.create(isEligible)

        return LanguageFilterSetting(
            enabled = isEnabled,
            languages = trendingContent,
            strict = addItemFakeDoorEnabled,
        )
    }
}
