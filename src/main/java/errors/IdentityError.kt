package errors

import analytics.AnalyticsParams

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

    /** The error's fields as event attributes; null ones are left out. */
    fun toAnalyticsParams(): AnalyticsParams = AnalyticsParams().apply {
        putString("kind", kind.name)
        putString("category", category.name)
        message?.let { putString("message", it) }
        technicalDetail?.let { putString("technicalDetail", it) }
    }
}
