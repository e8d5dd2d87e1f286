package tracking

/**
 * A failure while tracking an event. [group], [origin] and [source] are the error's codes; [cause] is what was thrown.
 */
data class TrackingError(
    val group: Int,
    val origin: Int,
    val source: Int,
    val message: String?,
    val cause: Throwable,
)
