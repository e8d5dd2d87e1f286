package errors

/**
 * A failure inside the backend client, told by its [Kind].
 */
object InternalNetworkingError {

    /** Whether a retry can help: now, later, or never. */
    enum class Kind {
        Transient,
        Backoff,
        Permanent,
    }
}
