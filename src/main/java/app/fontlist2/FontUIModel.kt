/*
 * Holds one font's display name for the UI; equality compares that name.
 */
package app.fontlist2

data class FontUiModel(
    val displayName: String,
)
