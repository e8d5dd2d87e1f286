package reporting

import app.analytics.events.AnalyticsEvent
import app.logging.EventLogger
import fonts.error.FontsError

/**
 * Reports a [FontsError] through an [EventLogger] as an [AnalyticsEvent.ErrorOccurred] event.
 */
object ErrorReporter {
    fun report(error: FontsError, eventLogger: EventLogger) {
        eventLogger.log(AnalyticsEvent.ErrorOccurred(error))
    }
}
