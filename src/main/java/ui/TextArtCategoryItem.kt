package ui

import app.themes2.KeyTextColor

/** A tab of the text-art panel. */
data class TextArtCategoryItem(
    val name: String,
    val isSelected: Boolean,
    val colorRes: KeyTextColor?,
) {
    /** The same tab drawn in [color]. */
    fun withIconColor(color: KeyTextColor?) = copy(colorRes = color)
}
