/*
 * Copies settings from KeyboardPreferences into the newer stores. Key feedback and theme go to
 * AdRepository, the last font and keyboard language go to KeyboardPreferencesStorage, and the
 * onboarding, language-setup and terms-acceptance flags go to AdConfigHolder. Each call rewrites
 * all of these copies. Only the first-installed version is written just once, guarded by
 * isFirstVersionInstalledInitialized.
 */
package app.startup

import android.content.Context
import app.ads.port.AdConfigHolder
import app.ads.port.AdRepository
import app.ads.port.KeyboardPreferencesStorage
import app.keyboard.font.FontOption
import app.language.toLanguage
import app.markup.ViewUtils
import app.settings2.KeyboardPreferences
import app.util2.toKeyboardLayout
import keyboard.settings.KeyboardKeysSettings

/**
 * Copies the values kept in the legacy app preferences into the newer storages.
 */
class MigrationHelper(
    private val userSettingsStorage: AdRepository,
    private val analyticsStorage: AdConfigHolder,
    private val context: Context,
    private val appPreferences: KeyboardPreferences,
    private val fontsStorage: KeyboardPreferencesStorage,
) {

    suspend fun handleMigrationFromAppPreferences() {
        userSettingsStorage.setKeyboardKeysSettings(
            KeyboardKeysSettings(
                appPreferences.isKeypressAudioFeedback,
                appPreferences.keypressAudioFeedbackVolume,
                appPreferences.isKeypressVibrate,
                appPreferences.keypressVibrateDurationMs,
                appPreferences.isPopupOnKeypress,
            )
        )

        // A font name that toFontOption maps to null falls back to FontOption.Regular(1), so some
        // last font is always stored.
        val currentFont = ViewUtils.toFontOption(appPreferences.currentFontName)
            ?: FontOption.Regular(1)
        fontsStorage.setLastFont(currentFont)

        val lang = appPreferences.currentLanguage.toKeyboardLayout().toLanguage()
        fontsStorage.setCurrentKeyboardLanguage(lang)

        userSettingsStorage.setAppTheme(appPreferences.theme)
        // Onboarding is stored as reached exactly when shouldSendDefaultImeAnalytics is false.
        analyticsStorage.setHasReachedOnboarding(!appPreferences.shouldSendDefaultImeAnalytics)
        analyticsStorage.setLanguagesSetupCompleted(appPreferences.isLanguageSetupDone)
        analyticsStorage.setHasUserAcceptedToSAndPPAtLeastOnce(
            appPreferences.prefs.getBoolean(
                "has_user_accepted_tos_pp", false
            )
        )

        // Returns early once a first version is set, so later runs never overwrite it.
        if (analyticsStorage.isFirstVersionInstalledInitialized()) {
            return
        }
        // When shouldSendDefaultImeAnalytics is true, the app's current versionName is recorded;
        // otherwise the fixed "0.0.0" is stored.
        if (appPreferences.shouldSendDefaultImeAnalytics) {
            val currentVersion = context.packageManager.getPackageInfo(
                context.packageName, 0
            ).versionName
            analyticsStorage.setFirstVersionInstalled(currentVersion)
        } else {
            analyticsStorage.setFirstVersionInstalled("0.0.0")
        }
    }

    companion object
}
