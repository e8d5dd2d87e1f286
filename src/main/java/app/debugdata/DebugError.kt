package app.debugdata

/**
 * A failure inside the debug-event pipeline, named by the [source] that reported it.
 */
data class DebugError(
    val source: String,
    val severity: Severity,
    val type: InternalErrorType,
    val message: String?,
    val throwable: Throwable,
)
