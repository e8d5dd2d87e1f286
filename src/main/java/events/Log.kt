package events

import analytics.AnalyticsParams
import logging.DebugLogger
import logging.LogEvent

/**
 * Logs one event under [categories]. A non-null [errorCode] is added to [info] as "errorCode".
 */
fun DebugLogger.log(
    categories: List<String>,
    level: LogEvent.Level = LogEvent.Level.INFO,
    description: String? = null,
    errorCode: String? = null,
    info: AnalyticsParams = AnalyticsParams(),
) {
    errorCode?.let { info.putString("errorCode", it) }
    log(LogEvent(level, categories, description, info))
}
