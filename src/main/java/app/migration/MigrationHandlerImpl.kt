package app.migration

import app.ads.port.AdConfigHolder
import app.ads.port.AdRepository
import app.ads.port.IsUserPremiumUseCase
import app.markup.ViewUtils
import app.settings.listener.ConsentChecker
import codes.Language
import codes.LanguageCodes
import keyboard.settings.KeyboardKeysSettings
import migration.MigrationHandler
import version.AppVersionProvider

class MigrationHandlerImpl(
    private val userSettingsStorage: AdRepository,
    private val migrationRunner: AdConfigHolder,
    private val versionProvider: AppVersionProvider,
    private val appState: ConsentChecker,
    private val migrationExecutor: IsUserPremiumUseCase
) : MigrationHandler {

    companion object {
        private const val DEFAULT_FIRST_VERSION_INSTALLED = "0.0.0"
    }

    /**
     * Font and language are copied on every call; the remaining settings are copied only while no
     * first installed version is recorded.
     */
    override suspend fun handleMigration() = with(appState.appPreferences) {
        val fontFromOld = ViewUtils.toFont(lastFont())
        if (fontFromOld != null)
            migrationExecutor.setLastFont(fontFromOld)

        val subtypeFromOld = currentSubtype()

        // first throws NoSuchElementException when no Language matches the old subtype's language
        // code.
        val languageFromOld: Language =
            Language.values().first { LanguageCodes.languageCode(it.code) == subtypeFromOld.languageCode }

        migrationExecutor.setCurrentKeyboardLanguage(languageFromOld)

        // don't run the rest of the migration if it has run already
        if (migrationRunner.isFirstVersionInstalledInitialized())
            return@with

        val keyboardKeysSettings = KeyboardKeysSettings(
            vibrationSettings = vibrationSettings(),
            isEnabled = isEnabled(),
            areKeySuggestionsEnabled = areKeySuggestionsEnabled(),
            isHapticFeedbackEnabled = isHapticFeedbackEnabled(),
            areKeyTriggersEnabled = areKeyTriggersEnabled()
        )
        val theme = theme()

        userSettingsStorage.setState(theme)
        userSettingsStorage.setConsent(keyboardKeysSettings)

        // Any launch after the first counts as having reached onboarding.
        migrationRunner.setHasReachedOnboarding(appState.isFirstLaunch().not())
        migrationRunner.setLanguagesSetupCompleted(isLanguagesSetupCompleted())
        // A missing key reads as false, so acceptance is never assumed.
        migrationRunner.setHasUserAcceptedToSAndPPAtLeastOnce(
            sharedPreferences.getBoolean(
                "has_user_accepted_tos_pp",
                false
            )
        )

        // A first launch records the current app version; otherwise
        // DEFAULT_FIRST_VERSION_INSTALLED is recorded.
        if (appState.isFirstLaunch()) {
            migrationRunner.setFirstVersionInstalled(versionProvider.appVersion())
        } else {
            migrationRunner.setFirstVersionInstalled(DEFAULT_FIRST_VERSION_INSTALLED)
        }
    }
}
