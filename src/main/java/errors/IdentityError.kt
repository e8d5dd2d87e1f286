package errors

/**
 * A failure to get or keep an id, with the networking [kind] and the step ([category]) that failed.
 */
data class IdentityError(
    val kind: InternalNetworkingError.Kind,
    val category: Category,
    val message: String?,
    val technicalDetail: String?,
) {
    enum class Category {
        IdConfigSource,
        IdConfigSaving,
        InternalIdFetch,
        IdInvalid,
        Concurrency,
    }
}
