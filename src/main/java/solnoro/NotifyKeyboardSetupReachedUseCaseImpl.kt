/*
 * Records that onboarding was reached, then checks the current keyboard enabled state, the enabled
 * input-method packages and the active languages against values stored earlier, logging analytics
 * events for changes and saving the new values. Each step returns a Result, and invoke stops at
 * the first Failure, so a later step runs only when every earlier one succeeded. Last, it sends
 * daily usage dumps for apps, fonts and keyboard themes, each only when its stored dump date is
 * missing or older than one day. All events go through the one eventLogger.
 */
package solnoro

import app.analytics.events.AnalyticsEvent
import app.analytics.events.PermissionState
import app.analytics.events.DumpAppUsage
import data.keystrokes.KeystrokesSource
import appstate.AndroidAppState
import codes.Language
import codes.LanguageCodes
import fonts.error.FontsError
import app.solnoro.EnabledInputMethodsProvider
import app.solnoro.PreferencesHolder
import data.keystrokes.AppKeystrokesRepository
import data.keystrokes.FontKeystrokesRepository
import keystrokes.KeyboardThemeKeystrokesRepository
import languages.IsLanguagesSetupCompletedUseCase
import app.logging.EventLogger
import repository.KeyboardLanguageRepository
import app.result.Result
import solnoro.repository.AppInfoRepository
import solnoro.repository.UserKeyboardsInfoRepository
import usecases.NotifyKeyboardSetupReachedUseCase
import userinfo.UserPersonalInfoRepository
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal class NotifyKeyboardSetupReachedUseCaseImpl(
    private val inputMethodHelper: AndroidAppState,
    private val keyboardsRepository: EnabledInputMethodsProvider,
    private val setupRepository: UserKeyboardsInfoRepository,
    private val setupStatusRepository: AppInfoRepository,
    private val keyboardEnabledChecker: IsLanguagesSetupCompletedUseCase,
    private val languageRepository: KeyboardLanguageRepository,
    private val languageProvider: PreferencesHolder,
    private val dailyDumpStore: AppKeystrokesRepository,
    private val fontDumpStore: FontKeystrokesRepository,
    private val themeDumpStore: KeyboardThemeKeystrokesRepository,
    private val setupLogger: UserPersonalInfoRepository,
    private val eventLogger: EventLogger
) : NotifyKeyboardSetupReachedUseCase {

    /**
     * Each call builds a fresh Date; logDailyDumps calls it once, so all three dumps share the
     * same "today".
     */
    private val clock: () -> Date = { Date() }

    /**
     * Steps run in a fixed order: keyboard status, enabled keyboards, languages, dumps. A Failure
     * from any step is returned unchanged and skips every step after it.
     */
    override suspend operator fun invoke(): Result<FontsError, Unit> {
        // The result of this call is not checked.
        setupLogger.notifyOnboardingReached()
        val keyboardStatusResult = storeAndLogIsGardaZoEnabled()
        if (keyboardStatusResult is Result.Failure) {
            return keyboardStatusResult
        }
        val enabledKeyboardsError = storeAndLogEnabledKeyboards()
        if (enabledKeyboardsError is Result.Failure) {
            return enabledKeyboardsError
        }
        val languageError = storeAndLogLanguages()
        if (languageError is Result.Failure) {
            return languageError
        }
        return logDailyDumps()
    }

    /**
     * The cutoff is now minus one calendar day in UTC. A dump runs when no date is stored or the
     * stored date is strictly before the cutoff. For example, with a last dump 30 hours ago it
     * runs, and with one 20 hours ago it is skipped.
     */
    private suspend fun logDailyDumps(): Result<FontsError, Unit> {
        val today = clock()

        // Despite its name, this holds yesterday at the current time of day, computed in UTC.
        val todayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            time = today
            add(Calendar.DATE, -1)
        }

        val lastAppDumpDateResult = dailyDumpStore.lastAppDumpDate()
        if (lastAppDumpDateResult is Result.Failure) return lastAppDumpDateResult

        // The cast depends on the Failure return just above.
        val lastAppDumpDate = (lastAppDumpDateResult as Result.Success).value

        if (lastAppDumpDate == null || lastAppDumpDate.before(todayCalendar.time)) {
            // With no stored date, events are stamped with today instead.
            val lastAppDumpDateSafe = lastAppDumpDate ?: today
            // Items are ranked by total keystrokes and only the top 30 are logged, so a dump of 45
            // items sends 30 events. The lambda returns today to dumpAppUsage.
            val appDumpError = dailyDumpStore.dumpAppUsage { dump ->

                dump
                    .sortedByDescending { dumpItem -> dumpItem.countDumpItems() }
                    .take(30)
                    .forEach {
                        eventLogger.log(
                            AnalyticsEvent.DumpDailyAppUsage(
                                lastAppDumpDateSafe,
                                it
                            )
                        )
                    }
                today
            }
            // A failed app dump also skips the font and theme dumps.
            if (appDumpError is Result.Failure) return appDumpError
        }

        val lastFontDumpDateResult = fontDumpStore.lastFontDumpDate()
        if (lastFontDumpDateResult is Result.Failure) return lastFontDumpDateResult

        val lastFontDumpDate = (lastFontDumpDateResult as Result.Success).value

        // This uses the same cutoff as the app dump. Every font item is logged, with no ranking or
        // cap.
        if (lastFontDumpDate == null || lastFontDumpDate.before(todayCalendar.time)) {
            val lastFontDumpDateSafe = lastFontDumpDate ?: today

            val fontDumpError = fontDumpStore.dumpFontUsage { dump ->

                dump.forEach {
                    eventLogger.log(
                        AnalyticsEvent.DumpDailyFontUsage(
                            lastFontDumpDateSafe,
                            it
                        )
                    )
                }
                today
            }
            if (fontDumpError is Result.Failure) return fontDumpError
        }

        val lastThemeDumpDateResult = themeDumpStore.lastThemeDumpDate()
        if (lastThemeDumpDateResult is Result.Failure) return lastThemeDumpDateResult

        val lastThemeDumpDate = (lastThemeDumpDateResult as Result.Success).value

        // This works like the font dump, with no ranking or cap, and it is the last gated dump.
        if (lastThemeDumpDate == null || lastThemeDumpDate.before(todayCalendar.time)) {
            val lastThemeDumpDateSafe = lastThemeDumpDate ?: today
            val keyboardThemeDumpError = themeDumpStore.dumpKeyboardThemeUsage { dump ->

                dump.forEach {
                    eventLogger.log(
                        AnalyticsEvent.DumpDailyKeyboardThemeUsage(
                            lastThemeDumpDateSafe,
                            it
                        )
                    )
                }
                today
            }
            if (keyboardThemeDumpError is Result.Failure) return keyboardThemeDumpError
        }

        return Result.Success(Unit)
    }

    /**
     * This sums the six keystroke counters. For example, 10 emoji plus 5 normal with all others
     * zero gives 15.
     */
    private fun DumpAppUsage.countDumpItems(): Int {
        return keystrokesEmoji + keystrokesKaomoji + keystrokesNormal + keystrokesNumSym + keystrokesRegularFont + keystrokesSymbol
    }

    /**
     * This logs only packages that are enabled now but were not stored before. For example, with
     * {a, b} stored and {b, c} enabled, it logs ChangeKeyboardList([c]) and stores {a, b, c}.
     * Stored entries are never removed here, so the stored list only grows.
     */
    private suspend fun storeAndLogEnabledKeyboards(): Result<FontsError, Unit> {
        val previousKeyboardsKeysResult = setupRepository.getEnabledKeyboards()
        if (previousKeyboardsKeysResult is Result.Failure) {
            return previousKeyboardsKeysResult
        }

        val previousKeyboardsKeys = (previousKeyboardsKeysResult as Result.Success)
            .value
            .toSet()

        val newKeyboards = keyboardsRepository.getEnabledInputMethodPackages()
            .toSet()
            .minus(previousKeyboardsKeys)
            .toList()

        // With nothing new, nothing is logged or written.
        if (newKeyboards.isEmpty()) {
            return Result.Success(Unit)
        }

        // An empty stored set means this is the first recording, so it logs InitKeyboardList with
        // every currently enabled package.
        val analyticsEvent = if (previousKeyboardsKeys.isEmpty()) {
            AnalyticsEvent.InitKeyboardList(newKeyboards)
        } else {
            AnalyticsEvent.ChangeKeyboardList(newKeyboards)
        }

        eventLogger.log(analyticsEvent)

        val keyboards = previousKeyboardsKeys.plus(newKeyboards).toList()

        return setupRepository.setEnabledKeyboards(keyboards)
    }

    /**
     * This compares the value of inputMethodHelper.e() with the stored one. If a value was stored
     * before and is unchanged, it returns without writing. If it changed, ChangePermissionKeyboard
     * is logged, plus ExploreFontsSearched when the new value is true. If nothing was stored yet,
     * the current value is saved.
     */
    private suspend fun storeAndLogIsGardaZoEnabled(): Result<FontsError, Unit> {
        val gardaZoIsEnabled = inputMethodHelper.e()

        val isGardaZoEnabledInitializedResult =
            setupRepository.isGardaZoEnabledInitialized()

        if (isGardaZoEnabledInitializedResult is Result.Failure) {
            return isGardaZoEnabledInitializedResult
        }
        val isGardaZoEnabledInitialized =
            (isGardaZoEnabledInitializedResult as Result.Success).value

        if (isGardaZoEnabledInitialized) {

            val previousKeyboardStatusResult =
                setupRepository.isGardaZoEnabled()

            if (previousKeyboardStatusResult is Result.Failure) {
                return previousKeyboardStatusResult
            }

            val previousKeyboardStatus = (previousKeyboardStatusResult as Result.Success).value

            if (previousKeyboardStatus == gardaZoIsEnabled) {
                return Result.Success(Unit)
            }

            eventLogger.log(
                AnalyticsEvent.ChangePermissionKeyboard(
                    permissionState = if (gardaZoIsEnabled) PermissionState.ENABLED else PermissionState.DISABLED
                )
            )
            if (gardaZoIsEnabled) {
                eventLogger.log(AnalyticsEvent.ExploreFontsSearched)
            }
        } else {

            // A Failure from firstInstalledVersion is ignored here. It only decides whether the
            // init event is logged, and the value is still stored below.
            val appInstalledVersionResult =
                setupStatusRepository.firstInstalledVersion()

            if (appInstalledVersionResult is Result.Success) {
                val version = appInstalledVersionResult.value

                // InitPermissionKeyboard is logged only when the stored first version equals
                // exactly "0.0.0".
                if (version == "0.0.0") {
                    eventLogger.log(
                        AnalyticsEvent.InitPermissionKeyboard(
                            permissionState = if (gardaZoIsEnabled) PermissionState.ENABLED else PermissionState.DISABLED
                        )
                    )
                }
            }
        }

        return setupRepository.setGardaZoEnabled(gardaZoIsEnabled)
    }

    /**
     * This logs and saves the active languages once, after the languages setup has been completed.
     */
    private suspend fun storeAndLogLanguages(): Result<FontsError, Unit> {
        val areActiveLanguagesSetUpResult =
            languageRepository.areActiveLanguagesInitialized()

        if (areActiveLanguagesSetUpResult is Result.Failure) {
            return areActiveLanguagesSetUpResult
        }
        val areActiveLanguagesSetUp =
            (areActiveLanguagesSetUpResult as Result.Success).value

        val areLanguagesSetupCompleted = keyboardEnabledChecker.isLanguagesSetupCompleted()

        // It goes on only when setup is completed and the active languages have not been
        // initialized yet. Every other combination is a no-op success.
        if (!areLanguagesSetupCompleted || areActiveLanguagesSetUp) {
            return Result.Success(Unit)
        }

        // Each active language is matched to the Language whose code maps, through
        // LanguageCodes.languageCode, to the same code. Unmatched entries fall back to ENGLISH_UK,
        // so two unmatched codes give two ENGLISH_UK entries.
        val languages =
            languageProvider.appPreferences
                .activeLanguages
                .map { current ->
                    Language.values().find {
                        LanguageCodes.languageCode(it.code) == current.code
                    } ?: Language.ENGLISH_UK
                }

        // The event carries the mapped codes, so any fallback shows up as the ENGLISH_UK code
        // rather than the original one.
        eventLogger.log(AnalyticsEvent.InitLanguages(languages.map {
            LanguageCodes.languageCode(
                it.code
            )
        }))
        return languageRepository.setActiveLanguages(languages)
    }

    companion object

}
