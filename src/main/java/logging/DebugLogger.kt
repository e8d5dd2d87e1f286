package logging

/**
 * Receives debug log events.
 */
abstract class DebugLogger {
    abstract fun log(debugEvent: LogEvent)
}
