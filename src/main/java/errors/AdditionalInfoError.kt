package errors

/**
 * A failure while providing the user's additional info. [group], [origin] and [source] are the error's codes; [cause] is what was thrown.
 */
data class AdditionalInfoError(
    val group: Int,
    val origin: Int,
    val source: Int,
    val message: String?,
    val cause: Throwable,
)
