/*
 * Performs app setup as a suspend use case and reports its progress through analytics events. It
 * schedules extraction, extracts the theme and seeds default languages when none are stored. It
 * then fetches core settings, logs the post-setup event, and fetches each extra settings loader in
 * turn. Any Failure ends the run through reportFailure. When every fetch succeeds, the run returns
 * Success(Unit).
 */
package app.startup4

import android.content.Context
import callbacks.ExtractionCallback
import fonts.error.FontsError
import app.analytics.events.AnalyticsEvent
import extraction.ExtractionTask
import extraction.TaskFactory
import extractor.ThemeExtractor
import app.settings.SettingsLoader
import app.settings.SettingsSource
import app.logging.EventLogger
import app.settings2.KeyboardPreferences
import app.result.Result
import runner.TaskRunner
import app.scope.ScopeType
import setup.SetupAppUseCase
import ime.ImeSubtype
import tasks.Task
import app.userinfo.UuidGenerator

internal class SetupAppUseCaseImpl
constructor(
    private val context: Context,
    private val eventLogger: EventLogger,
    private val uuidGenerator: UuidGenerator,
    private val appCoreInitializer: SettingsSource,
    private val appInitializers: Set<@JvmSuppressWildcards SettingsLoader>,
    private val appPreferences: KeyboardPreferences,
) : SetupAppUseCase {

    // Logs Pending, then Completed on success or Failed at the first failing step; every event of
    // one run carries the same generated id.
    override suspend fun execute(scope: ScopeType): Result<FontsError, Unit> {
        // Taken once per call and passed to every event and to reportFailure, so all events of a
        // run can be matched up.
        val id = uuidGenerator()
        eventLogger.log(
            AnalyticsEvent.AppSetupEvent.AppSetup(
                AnalyticsEvent.AppSetupEvent.AppSetupStatus.Pending,
                id,
                scope
            )
        )

        val callback = ExtractionCallback()
        TaskRunner.schedule(
            Task(
                TaskFactory.create(ExtractionTask(context, callback)),
            ),
        )
        ThemeExtractor.extract(appPreferences.theme)

        // Seeding runs only while no active languages are stored, so later runs leave stored
        // choices untouched; languageSetupDone is set only when usedKeyboard is non-zero.
        if (appPreferences.activeLanguages.isEmpty()) {
            val subtype = ImeSubtype.defaultSubtype()
            // A subtype whose layout is not the default also gets ENGLISH_US_QWERTY as a second
            // language.
            if (!subtype.isDefaultLayout()) {
                appPreferences.activeLanguages =
                    listOf(subtype, ImeSubtype.ENGLISH_US_QWERTY)
            } else {
                appPreferences.activeLanguages = listOf(subtype)
            }
            appPreferences.currentLanguage = subtype
            if (appPreferences.usedKeyboard != 0) {
                appPreferences.languageSetupDone = true
            }
        }

        // Core settings are fetched before the other loaders and before the started event; a
        // failure here skips both.
        val appCoreInitResult = appCoreInitializer.fetchSettings()
        if (appCoreInitResult is Result.Failure) {
            return reportFailure(id, appCoreInitResult.error, scope)
        }

        // Reached only when the core settings fetch did not return a Failure.
        eventLogger.log(AnalyticsEvent.AppSetupStartedPostRamenSetup(scope))

        // Set iteration order decides which failure is reported: the first failure returns and
        // later initializers are not fetched. An empty set goes straight to Completed.
        for (initializer in appInitializers) {
            when (val res = initializer.fetchSettings()) {
                is Result.Failure -> return reportFailure(id, res.error, scope)
                else -> {}
            }
        }

        eventLogger.log(
            AnalyticsEvent.AppSetupEvent.AppSetup(
                AnalyticsEvent.AppSetupEvent.AppSetupStatus.Completed,
                id,
                scope
            )
        )

        return Result.Success(Unit)
    }

    // Logs a Failed event whose error copy has NOTICE severity and keeps the category, domain,
    // message and throwable; the caller gets back the original error with its own severity.
    fun reportFailure(
        id: String,
        error: FontsError,
        scope: ScopeType
    ): Result.Failure<FontsError> {
        val severity = FontsError.Severity.NOTICE
        val category = error.category
        val domain = error.domain
        val message = error.message
        val throwable = error.throwable
        val adjustedError = FontsError(
            severity = severity,
            category = category,
            domain = domain,
            message = message,
            throwable = throwable,
        )
        eventLogger.log(
            AnalyticsEvent.AppSetupEvent.AppSetup(
                AnalyticsEvent.AppSetupEvent.AppSetupStatus.Failed(adjustedError),
                id, scope
            )
        )
        return Result.Failure(error)
    }
}
