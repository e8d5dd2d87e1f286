package core

/**
 * Logger of the SDK core; it stops with the SDK.
 */
interface CoreLogger {
    fun shutdown()
}
