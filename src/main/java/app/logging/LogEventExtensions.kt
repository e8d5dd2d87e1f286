package app.logging

import analytics.AnalyticsParams
import logging.DebugLogger
import logging.LogEvent

/**
 * Logs a [LogEvent] built from the given tags, level and attributes.
 */
fun DebugLogger.logEvent(
    tags: List<String>,
    level: LogEvent.Level,
    attributes: AnalyticsParams = AnalyticsParams(),
) {
    log(LogEvent(level = level, tags = tags, attributes = attributes))
}
