package app.debugdata

import android.util.Log

/**
 * Writes the debug-event pipeline's own failures to the system log, tagged with their source.
 */
object DebugLogger {
    fun log(error: DebugError) {
        Log.w(error.source, "[${error.severity}/${error.type}] ${error.message}", error.throwable)
    }
}
