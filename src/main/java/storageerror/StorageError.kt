package storageerror

/**
 * A failed read or write of local storage, with the throwable that caused it.
 */
data class StorageError(
    val severity: Severity,
    val category: Category,
    val code: Int,
    val message: String?,
    val throwable: Throwable,
) {
    enum class Severity {
        CRITICAL,
    }

    enum class Category {
        EXTERNAL_ID,
        INTERNAL_ID,
    }
}
