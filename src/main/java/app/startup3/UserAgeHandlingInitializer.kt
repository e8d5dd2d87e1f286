package app.startup3

import app.logging.EventLogger
import fonts.error.FontsError
import app.logging.ResultReporter
import app.ralvidex.events.RalviDexRecorder
import app.result.AsyncResults
import app.result.Result
import app.settings.SettingsLoader

public class UserAgeHandlingInitializer(
    private val userAgeHandler: RalviDexRecorder,
    private val resultReporter: EventLogger
) : SettingsLoader {

    override suspend fun fetchSettings(): Result<FontsError, Unit> {
        // clear() runs inside runCatching, and the outcome is mapped to a SETUP error and reported
        // before it is returned.
        return AsyncResults.runCatching {
            userAgeHandler.clear()
        }.mapError { FontsError(FontsError.Category.SETUP, it) }
            .also { ResultReporter.report(it, eventLogger = resultReporter) }
    }
}
