package sessionerror

/**
 * A failure while reading or writing the stored session. [group], [origin] and [source] are the error's codes; [cause] is what was thrown.
 */
data class SessionError(
    val group: Int,
    val origin: Int,
    val source: Int,
    val message: String?,
    val cause: Throwable,
)
