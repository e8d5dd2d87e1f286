package errors

/**
 * A networking failure inside an id source.
 */
class InternalNetworkingError {
    /** Whether a retry may help now, later, or never. */
    enum class Kind {
        Transient,
        Backoff,
        Permanent,
    }
}
