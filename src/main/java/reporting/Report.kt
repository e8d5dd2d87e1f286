package reporting

import analytics.AnalyticsParams
import logging.DebugLogger
import logging.LogEvent

/** Logs one event under [categories], with the error's details as its attributes. */
fun DebugLogger.report(
    categories: List<String>,
    level: LogEvent.Level,
    message: String,
    error: AnalyticsParams = AnalyticsParams(),
) {
    log(LogEvent(level, categories, message, error))
}
