package app.clipboard

import app.themes2.KeyTextColor as TextColor

/**
 * overrideColor is optional; null means this model supplies no colour override.
 */
data class ClipboardCategoryUIModel(
	val displayName: String,
	val isSelected: Boolean,
	val overrideColor: TextColor?
) {
	/** The same tab drawn in [color]. */
	fun withOverrideColor(color: TextColor?) = copy(overrideColor = color)
}
