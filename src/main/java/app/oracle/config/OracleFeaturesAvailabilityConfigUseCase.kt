/*
 * Builds a NotificationsSetting from remote AppConfiguration feature switches, reading the user's
 * age check once and passing it to every SettingBase.unwrapOrDefault call. Nine values are
 * unwrapped strictly in order: five before the constructor and four as its arguments. Only the
 * keyboard themes value and the four constructor values reach the result, while the other four act
 * as gates. A null from any of the nine returns NotificationsSetting.create for the age group.
 */
package app.oracle.config

import app.bridge.ConsentSaver
import app.flags.FontsFlags
import app.logging.EventLogger
import app.settings.NotificationsSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration
import app.result.Result
import remote.AppSettings

/**
 * Opens specific app features per remote app configuration
 */
class OracleFeaturesAvailabilityConfigUseCase(
    private val appConfiguration: AppConfiguration,
    private val configurationSource: AppSettings,
    private val eventLogger: EventLogger,
) : ConsentSaver {
    /**
     * With every value present, the result holds the keyboard themes value plus the clipboard,
     * fake door test, new UI design and talleTor values. If notificationBannerIsEnabled is null,
     * create is returned even though that value is never stored.
     */
    override suspend fun invoke(): NotificationsSetting {
        // An error or an unknown age maps to false, so the user is treated as underage when the
        // age cannot be read.
        val isUserAgeOverMinimum = when (val result = configurationSource.isUserAgeOverMinimumForLogging()) {
            is Result.Failure -> false
            is Result.Success -> result.value ?: false
        }

        // These values are only checked for presence; a missing one falls back to the defaults.
        SettingBase.unwrapOrDefault(
            appConfiguration.areThemesInAppEnabled,
            isUserAgeOverMinimum,
            false,
            fallbackValue = false,
            eventLogger
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        // Of the checks before the constructor, this is the only value that is kept. It becomes
        // enabled below.
        val themesInKeyboardEnabled = SettingBase.unwrapOrDefault(
            appConfiguration.areThemesInKeyboardEnabled,
            isUserAgeOverMinimum,
            false,
            fallbackValue = false,
            eventLogger
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        // This gate and the next two pass true as the third argument, as does showBanner, while
        // every other call in this method passes false. What that argument changes is decided
        // inside SettingBase.
        SettingBase.unwrapOrDefault(
            appConfiguration.bspAppRedirectBarButtonIsEnabled,
            isUserAgeOverMinimum,
            true,
            fallbackValue = false,
            eventLogger
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        SettingBase.unwrapOrDefault(
            appConfiguration.bspAppRedirectPromptIsEnabled,
            isUserAgeOverMinimum,
            true,
            fallbackValue = FontsFlags.enableNotifications.underageValue,
            eventLogger
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        // This is the last gate. The constructor below is reached only after all five gates unwrap
        // to a non-null value.
        SettingBase.unwrapOrDefault(
            appConfiguration.notificationBannerIsEnabled,
            isUserAgeOverMinimum,
            true,
            fallbackValue = FontsFlags.enablePrediction.underageValue,
            eventLogger
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        // Field names differ from their sources: showBanner comes from clipboardIsEnabled,
        // showPopup from newFontsFakeDoorTestIsEnabled, showBadge from newUIDesignIsEnabled and
        // showInline from talleTorIsEnabled.
        return NotificationsSetting(

            enabled = themesInKeyboardEnabled,

            showBanner = SettingBase.unwrapOrDefault(
                appConfiguration.clipboardIsEnabled,
                isUserAgeOverMinimum,
                true,
                fallbackValue = FontsFlags.enableHaptics.underageValue,
                eventLogger
            ) ?: return NotificationsSetting.create(isUserAgeOverMinimum),

            showPopup = SettingBase.unwrapOrDefault(
                appConfiguration.newFontsFakeDoorTestIsEnabled,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsFlags.enableAnalytics.underageValue,
                eventLogger
            ) ?: return NotificationsSetting.create(isUserAgeOverMinimum),

            showBadge = SettingBase.unwrapOrDefault(
                appConfiguration.newUIDesignIsEnabled,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsFlags.enableSounds.underageValue,
                eventLogger
            ) ?: return NotificationsSetting.create(isUserAgeOverMinimum),

            showInline = SettingBase.unwrapOrDefault(
                appConfiguration.talleTorIsEnabled,
                isUserAgeOverMinimum,
                false,
                fallbackValue = FontsFlags.enableLogging.underageValue,
                eventLogger
            ) ?: return NotificationsSetting.create(isUserAgeOverMinimum),

        )
    }
}
