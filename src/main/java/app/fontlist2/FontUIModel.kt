package app.fontlist2

/**
 * Data class: equality and hashing depend only on displayName.
 */
data class FontUIModel(
    val displayName: String,
)
