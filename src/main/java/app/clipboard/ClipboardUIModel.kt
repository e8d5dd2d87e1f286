/*
 * Sealed clipboard list models: an add-item entry and a stored element, each with optional colour
 * overrides.
 */
package app.clipboard

import clipboard.ClipboardCategory
import app.themes2.KeyBackgroundColor as BackgroundColor
import app.themes2.KeyTextColor as TextColor

sealed class ClipboardUIModel {
	/**
	 * Its colour overrides are raw Ints that default to null, unlike the theme types in
	 * ClipboardElementUIModel.
	 */
	data class ClipboardAddItemUIModel(
		val overrideTextColor: Int? = null,
		val overrideBackgroundColor: Int? = null,
	) : ClipboardUIModel()

	data class ClipboardElementUIModel(
		val displayName: String,
		val category: ClipboardCategory,
		val content: String,
		val overrideTextColor: TextColor?,
		val overrideBackgroundColor: BackgroundColor?,
	) : ClipboardUIModel()
}
