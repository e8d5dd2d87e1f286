package ui

import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor
import talletor.TalleTorCategory

/** A cell of the text-art pages. */
sealed class TalleTorListItem {

    /** A piece of text art, drawn in the theme's key colours where they are given. */
    data class Element(
        val category: TalleTorCategory,
        val contentId: String,
        val text: String,
        val keyTextColor: KeyTextColor?,
        val background: KeyBackgroundColor?,
    ) : TalleTorListItem()
}
