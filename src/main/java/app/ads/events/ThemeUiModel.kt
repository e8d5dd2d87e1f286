/*
 * Each subclass has its own view holder in ThemeViewHolder: CategoryUiModel feeds the header row
 * and KeyboardThemeUiModel feeds the theme card.
 */
package app.ads.events

import androidx.annotation.DrawableRes
import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor
import app.themes.ThemeCategory

/**
 * Items of the keyboard themes list: category headers and themes.
 */
sealed class ThemeUiModel {

    data class CategoryUiModel(
        val category: ThemeCategory
    ) : ThemeUiModel()

    /**
     * If textColor or keyBackgroundColor is null, the card hides its key preview.
     */
    data class KeyboardThemeUiModel(
        @DrawableRes val displayImageId: Int,
        val isSelected: Boolean,
        val themeId: String,
        val textColor: KeyTextColor?,
        val keyBackgroundColor: KeyBackgroundColor?,
        val isLocked: Boolean,
    ) : ThemeUiModel()
}
