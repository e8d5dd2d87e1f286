package app.logging

import app.result.Result
import fonts.error.FontsError
import reporting.ErrorReporter

/**
 * Reports the error of a failed result through an [EventLogger]; a success, or a missing logger,
 * reports nothing.
 */
object ResultReporter {
    fun report(result: Result<FontsError, *>, eventLogger: EventLogger?) {
        if (result is Result.Failure && eventLogger != null) {
            ErrorReporter.report(result.error, eventLogger)
        }
    }
}
