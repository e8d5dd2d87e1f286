package app.pico.error

/**
 * A failure while building the Pico base info. [group], [origin] and [source] are the error's codes; [cause] is what was thrown.
 */
data class PicoError(
    val group: Int,
    val origin: Int,
    val source: Int,
    val message: String?,
    val cause: Throwable,
)
