/*
 * Maps each text-art category to a tab item: the name is read from the string resource chosen for
 * that category, the selection flag is passed through unchanged and the colour override is always
 * null.
 */
package categories

import android.content.Context
import com.gardazo.fonts.R
import talletor.TextArtCategory
import ui.TextArtCategoryItem

/** Builds the tabs of the text-art panel. */
object CategoryItemFactory {

    /** The tab of [category] under its display name, with no colour of its own. */
    fun toCategoryItem(category: TextArtCategory, isSelected: Boolean, context: Context) = TextArtCategoryItem(
        name = context.getString(
            when (category) {
                // This when is used as a value with no else branch, so a new TextArtCategory
                // constant fails to compile until it gets an arm here. Kaomoji2 and Arrows2 map to
                // resources named without the 2.
                TextArtCategory.Symbols -> R.string.text_art_category_symbols
                TextArtCategory.Emoticons -> R.string.text_art_category_emoticons
                TextArtCategory.Kaomoji2 -> R.string.text_art_category_kaomoji
                TextArtCategory.Letters -> R.string.text_art_category_letters
                TextArtCategory.Numbers -> R.string.text_art_category_numbers
                TextArtCategory.Decorations -> R.string.text_art_category_decorations
                TextArtCategory.Arrows2 -> R.string.text_art_category_arrows
                TextArtCategory.Faces -> R.string.text_art_category_faces
                TextArtCategory.Hearts -> R.string.text_art_category_hearts
                TextArtCategory.Stars -> R.string.text_art_category_stars
            },
        ),
        isSelected = isSelected,
        colorRes = null,
    )
}
