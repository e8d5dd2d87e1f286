package app.ads.events

import androidx.annotation.DrawableRes
import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor
import app.themes2.ThemeCategory

/**
 * Items of the keyboard themes list: category headers and themes.
 */
sealed class ThemeUiModel {

    data class CategoryUIModel(
        val category: ThemeCategory
    ) : ThemeUiModel()

    /**
     * Both colors must be non-null for the key preview to show; either one null hides it.
     */
    data class KeyboardThemeUIModel(
        @DrawableRes val displayImageId: Int,
        val isSelected: Boolean,
        val themeId: String,
        val textColor: KeyTextColor?,
        val keyBackgroundColor: KeyBackgroundColor?,
        val isLocked: Boolean,
    ) : ThemeUiModel()
}
