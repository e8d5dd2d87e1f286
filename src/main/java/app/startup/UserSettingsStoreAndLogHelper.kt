package app.startup

import app.ads.port.AdRepository
import app.ads.port.AdStatusSource
import app.analytics.events.AnalyticsEvent
import app.analytics.events.PermissionState
import appstate.AppState
import app.language.toLanguage
import app.logging.EventLogger
import app.settings2.KeyboardPreferences
import app.util2.toKeyboardLayout

class UserSettingsStoreAndLogHelper(
    private val userSettingsStorage: AdRepository,
    private val gardaZoInfoStorage: AdStatusSource,
    private val gardaZoInfoProvider: AppState,
    private val eventLogger: EventLogger,
    private val appPreferences: KeyboardPreferences,
) {

    /** Stores whether the Fonts keyboard is enabled, logging the first value and later changes. */
    suspend fun storeAndLogGardaZoEnabled() {
        val isGardaZoEnabled = gardaZoInfoProvider.isKeyboardEnabled()

        // isGardaZoEnabledSet() false means no earlier value is held, so this is the first observation; it
        // is logged only when shouldSendDefaultImeAnalytics is false.
        if (!gardaZoInfoStorage.isGardaZoEnabledSet()) {
            if (!appPreferences.shouldSendDefaultImeAnalytics()) {
                // Permission state is ENABLED or DISABLED.
                val permissionState = if (isGardaZoEnabled) PermissionState.ENABLED else PermissionState.DISABLED
                eventLogger.log(AnalyticsEvent.InitPermissionKeyboard(permissionState))
            }
        } else {
            val wasGardaZoEnabled = gardaZoInfoStorage.isGardaZoEnabled()
            // Unchanged state returns early: nothing is logged and nothing is rewritten.
            if (isGardaZoEnabled == wasGardaZoEnabled) {
                return
            }
            // ExploreFontsSearched is logged only on a disabled-to-enabled change.
            if (isGardaZoEnabled) {
                eventLogger.log(AnalyticsEvent.ExploreFontsSearched)
            }
            val permissionState = if (isGardaZoEnabled) PermissionState.ENABLED else PermissionState.DISABLED
            eventLogger.log(AnalyticsEvent.ChangePermissionKeyboard(permissionState))
        }
        // Reached on the first observation and on every change, so the next call compares against
        // this value.
        gardaZoInfoStorage.setGardaZoEnabled(isGardaZoEnabled)
    }

    /** Once the language setup is done, logs and stores the active languages if none are stored yet. */
    suspend fun storeAndLogLanguagesInit() {
        if (!appPreferences.languageSetupDone) {
            return
        }
        // A non-empty stored list marks the init as already done, so InitLanguages is logged at
        // most once per empty store.
        val wasLanguageSetupDoneBefore = userSettingsStorage.getKeyboardLanguages().isNotEmpty()
        val currentLanguages = appPreferences.activeLanguages.map { it.name }
        if (!wasLanguageSetupDoneBefore) {
            eventLogger.log(AnalyticsEvent.InitLanguages(currentLanguages))
            val imeSubtypes = appPreferences.activeLanguages.map {
                it.toKeyboardLayout().toLanguage()
            }
            userSettingsStorage.setKeyboardLanguages(imeSubtypes)
        }
    }

}
