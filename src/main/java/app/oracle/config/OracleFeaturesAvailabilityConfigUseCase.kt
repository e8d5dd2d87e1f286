package app.oracle.config

import app.bridge.ConsentSaver
import app.flags.FontsFlags
import app.logging.EventLogger
import app.settings.NotificationsSetting
import app.settings.unwrapOrOmit
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration
import constants.Defaults
import app.result.Result

/**
 * Opens specific app features per remote app configuration
 */
class OracleFeaturesAvailabilityConfigUseCase(
    private val appConfiguration: AppConfiguration,
    private val configurationSource: Defaults,
    private val context: EventLogger,
) : ConsentSaver {
    /**
     * Five checks run before the setting is built. A null from any of them, or from the four
     * constructor fields below, returns NotificationsSetting.create for the age group.
     */
    override suspend fun saveConsent(): NotificationsSetting {
        // An error maps to false, so the user is treated as underage when the age cannot be read.
        val isUserAgeOverMinimum = when (val result = configurationSource.isUserAgeOverMinimum()) {
            is Result.Failure -> false
            is Result.Success -> result.value
        }

        // These values are only checked for presence; a missing one falls back to the defaults.
        unwrapOrOmit(
            appConfiguration.areThemesInAppEnabled,
            isUserAgeOverMinimum,
            false,
            underageDefault = false,
            context
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        // Of the checks before the constructor, this is the only value that is kept. It becomes
        // themesInKeyboardEnabled below.
        val themesInKeyboardEnabled = unwrapOrOmit(
            appConfiguration.areThemesInKeyboardEnabled,
            isUserAgeOverMinimum,
            false,
            underageDefault = false,
            context
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        // The two redirect flags and the banner flag are also read only to stop early. Their
        // values never reach the returned setting.
        unwrapOrOmit(
            appConfiguration.bspAppRedirectBarButtonIsEnabled,
            isUserAgeOverMinimum,
            true,
            underageDefault = false,
            context
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        unwrapOrOmit(
            appConfiguration.bspAppRedirectPromptIsEnabled,
            isUserAgeOverMinimum,
            true,
            underageDefault = FontsFlags.bspAppRedirectPromptIsEnabled.underageDefault,
            context
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        unwrapOrOmit(
            appConfiguration.notificationBannerIsEnabled,
            isUserAgeOverMinimum,
            true,
            underageDefault = FontsFlags.notificationBannerIsEnabled.underageDefault,
            context
        ) ?: return NotificationsSetting.create(isUserAgeOverMinimum)

        // Arguments are evaluated top to bottom. A null clipboard value returns the defaults
        // before the remaining three flags are read.
        return NotificationsSetting(

            themesInKeyboardEnabled = themesInKeyboardEnabled,

            clipboardIsEnabled = unwrapOrOmit(
                appConfiguration.clipboardIsEnabled,
                isUserAgeOverMinimum,
                true,
                underageDefault = FontsFlags.enableHaptics.underageDefault,
                context
            ) ?: return NotificationsSetting.create(isUserAgeOverMinimum),

            newFontsFakeDoorIsEnabled = unwrapOrOmit(
                appConfiguration.newFontsFakeDoorTestIsEnabled,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsFlags.enableAnalytics.underageDefault,
                context
            ) ?: return NotificationsSetting.create(isUserAgeOverMinimum),

            newUiDesignIsEnabled = unwrapOrOmit(
                appConfiguration.newUIDesignIsEnabled,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsFlags.enableSounds.underageDefault,
                context
            ) ?: return NotificationsSetting.create(isUserAgeOverMinimum),

            talleTorIsEnabled = unwrapOrOmit(
                appConfiguration.talleTorIsEnabled,
                isUserAgeOverMinimum,
                false,
                underageDefault = FontsFlags.enableLogging.underageDefault,
                context
            ) ?: return NotificationsSetting.create(isUserAgeOverMinimum),

        )
    }
}
