package picoerror

/**
 * A failure to provide the client id to Pico.
 */
data class ClientIdError(
    val kind: Kind,
    val category: Category,
    val severity: Severity,
    val message: String?,
    val technicalDetail: String?,
) {
    enum class Kind {
        Transient,
        Backoff,
        Permanent,
    }

    enum class Category {
        ConfigSource,
    }

    enum class Severity {
        Low,
        Medium,
    }
}
