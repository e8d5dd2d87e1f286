package errors

/**
 * A failure to read, save or fetch an id.
 */
data class IdentityError(
    val kind: InternalNetworkingError.Kind,
    val category: Category,
    val message: String?,
    val technicalDetail: String?,
) {
    /** Where the failure happened. */
    enum class Category {
        IdConfigSource,
        IdConfigSaving,
        InternalIdFetch,
        IdInvalid,
        Concurrency,
    }
}
