package extensions

import logging.DebugLogger
import logging.LogEvent

/**
 * Logs an info-level event with [tags] and [message].
 */
fun DebugLogger.logDebugInfo(tags: List<String>, message: String) {
    log(LogEvent(tags = tags, message = message))
}
