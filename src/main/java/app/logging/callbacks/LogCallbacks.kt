package app.logging.callbacks

/**
 * Lets a log sink be told to write out what it holds.
 */
interface LogCallbacks {
    fun flush()
}
