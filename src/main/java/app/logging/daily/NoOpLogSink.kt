/*
 * Implements LogCallbacks with a flush that does nothing when called.
 */
package app.logging.daily

import app.logging.EventLogger
import app.logging.callbacks.LogCallbacks

class NoOpLogSink(
    private val logSink: EventLogger,
) : LogCallbacks {
    override fun flush() {
        // NO-OP
    }
}
