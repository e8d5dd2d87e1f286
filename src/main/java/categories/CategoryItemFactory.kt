package categories

import android.content.Context
import com.gardazo.fonts.R
import talletor.TalleTorCategory
import ui.TalleTorCategoryItem

/** Builds the tabs of the text-art panel. */
object CategoryItemFactory {

    /** The tab of [category] under its display name, with no colour of its own. */
    fun toCategoryItem(category: TalleTorCategory, isSelected: Boolean, context: Context) = TalleTorCategoryItem(
        name = context.getString(
            when (category) {
                TalleTorCategory.Symbols -> R.string.text_art_category_symbols
                TalleTorCategory.Emoticons -> R.string.text_art_category_emoticons
                TalleTorCategory.Kaomoji2 -> R.string.text_art_category_kaomoji
                TalleTorCategory.Letters -> R.string.text_art_category_letters
                TalleTorCategory.Numbers -> R.string.text_art_category_numbers
                TalleTorCategory.Decorations -> R.string.text_art_category_decorations
                TalleTorCategory.Arrows2 -> R.string.text_art_category_arrows
                TalleTorCategory.Faces -> R.string.text_art_category_faces
                TalleTorCategory.Hearts -> R.string.text_art_category_hearts
                TalleTorCategory.Stars -> R.string.text_art_category_stars
            },
        ),
        isSelected = isSelected,
        colorRes = null,
    )
}
