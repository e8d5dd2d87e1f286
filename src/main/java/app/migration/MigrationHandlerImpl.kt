/*
 * Copies settings from the older appPreferences store into the newer storages. Font and keyboard
 * language are copied on every call, before the guard. Theme, key feedback settings, onboarding,
 * language setup and ToS/PP flags, and the first installed version are copied only while the first
 * installed version is unset. Writing that version last makes it the marker that stops later calls
 * from repeating this part.
 */
package app.migration

import app.ads.port.KeyboardPreferencesStorage
import app.ads.port.AdRepository
import app.markup.ViewUtils
import app.ralvidex.data.UserProgressStorage
import appstate.AppVersionProvider
import codes.Language
import codes.LanguageCodes
import keyboard.settings.KeyboardKeysSettings
import migration.MigrationHandler
import settings2.AppSettingsReader

class MigrationHandlerImpl(
    private val userSettingsStorage: AdRepository,
    private val migrationRunner: UserProgressStorage,
    private val versionProvider: AppVersionProvider,
    private val appState: AppSettingsReader,
    private val migrationExecutor: KeyboardPreferencesStorage
) : MigrationHandler {

    companion object {
        private const val DEFAULT_FIRST_VERSION_INSTALLED = "0.0.0"
    }

    /**
     * with gives unqualified access to appPreferences members such as currentFontName, theme and
     * prefs, and return@with ends the block and with it the method.
     */
    override suspend fun handleMigration() = with(appState.appPreferences) {
        val fontFromOld = ViewUtils.toFontOption(currentFontName)
        // toFontOption returns null for a name it cannot map, and then the stored last font is
        // left as it was.
        if (fontFromOld != null)
            migrationExecutor.setLastFont(fontFromOld)

        val subtypeFromOld = currentLanguage

        // firstOrNull gives null when no Language matches the old subtype's language
        // code.
        val languageFromOld: Language? =
            Language.values().firstOrNull { LanguageCodes.languageCode(it.code) == subtypeFromOld.languageCode }

        if (languageFromOld != null)
            migrationExecutor.setCurrentKeyboardLanguage(languageFromOld)

        // don't run the rest of the migration if it has run already
        if (migrationRunner.isFirstVersionInstalledInitialized())
            return@with

        val keyboardKeysSettings = KeyboardKeysSettings(
            isKeypressAudioEnabled = isKeypressAudioFeedback,
            keypressAudioVolume = getKeypressAudioFeedbackVolume(),
            isVibrationOnKeypressEnabled = isKeypressVibrate,
            vibrationDurationMillisOnKeypress = getKeypressVibrateDurationMs(),
            isPopupOnKeypressEnabled = isPopupOnKeypress
        )
        val theme = theme

        userSettingsStorage.setAppTheme(theme)
        userSettingsStorage.setKeyboardKeysSettings(keyboardKeysSettings)

        // Any launch that is not the first is recorded as the user having reached onboarding.
        migrationRunner.setHasReachedOnboarding(appState.isFirstLaunch().not())
        migrationRunner.setLanguagesSetupCompleted(languageSetupDone)
        migrationRunner.setHasUserAcceptedToSAndPPAtLeastOnce(
            prefs.getBoolean(
                "has_user_accepted_tos_pp",
                false
            )
        )

        // On a first launch the current version name is stored; otherwise the version first
        // installed is not known here, so the placeholder 0.0.0 is stored.
        if (appState.isFirstLaunch()) {
            migrationRunner.setFirstVersionInstalled(versionProvider.getVersionName())
        } else {
            migrationRunner.setFirstVersionInstalled(DEFAULT_FIRST_VERSION_INSTALLED)
        }
    }
}
