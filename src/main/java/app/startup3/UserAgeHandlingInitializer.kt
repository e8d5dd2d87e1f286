package app.startup3

import app.logging.EventLogger
import fonts.error.FontsError
import app.logging.ResultReporter
import app.ralvidex.events.UserAgeHandler
import app.result.AsyncResults
import app.result.Result
import app.settings.SettingsLoader

public class UserAgeHandlingInitializer(
    private val userAgeHandler: UserAgeHandler,
    private val resultReporter: EventLogger
) : SettingsLoader {

    override suspend fun fetchSettings(): Result<FontsError, Unit> {
        // forwardStoredUserAge() runs inside runCatching, and the outcome is mapped to a SETUP error and reported
        // before it is returned.
        return AsyncResults.runCatching {
            userAgeHandler.forwardStoredUserAge()
        }.mapError { FontsError(FontsError.Category.SETUP, it) }
            .also { ResultReporter.report(it, eventLogger = resultReporter) }
    }
}
