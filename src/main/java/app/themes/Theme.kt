package app.themes

import androidx.annotation.DrawableRes
import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor

/**
 * A keyboard theme: a background picture with the text and key colors that read well on it.
 */
sealed class Theme {
    abstract val id: String
    abstract val category: ThemeCategory
    abstract val textColor: KeyTextColor
    abstract val keyBackgroundColor: KeyBackgroundColor
    abstract val selectedTextColor: KeyTextColor
    abstract val secondaryTextColor: KeyTextColor

    /**
     * A light picture: dark text and keys.
     */
    data class ThemeVariantOne(
        override val id: String,
        override val category: ThemeCategory,
        @DrawableRes val displayImageId: Int
    ) : Theme() {
        override val textColor get() = KeyTextColor.DARK
        override val keyBackgroundColor get() = KeyBackgroundColor.WHITE_20
        override val selectedTextColor get() = KeyTextColor.DARK
        override val secondaryTextColor get() = KeyTextColor.DARK
    }

    /**
     * A dark picture: light text and keys.
     */
    data class ThemeVariantTwo(
        override val id: String,
        override val category: ThemeCategory,
        @DrawableRes val displayImageId: Int
    ) : Theme() {
        override val textColor get() = KeyTextColor.PURE_WHITE
        override val keyBackgroundColor get() = KeyBackgroundColor.WHITE_20
        override val selectedTextColor get() = KeyTextColor.PURE_WHITE
        override val secondaryTextColor get() = KeyTextColor.PURE_WHITE
    }
}
