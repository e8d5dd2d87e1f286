package ui

import app.themes2.KeyBackgroundColor
import app.themes2.KeyTextColor
import talletor.TextArtCategory

/** A cell of the text-art pages. */
sealed class TextArtListItem {

    /** A piece of text art, drawn in the theme's key colours where they are given. */
    data class Element(
        val category: TextArtCategory,
        val contentId: String,
        val text: String,
        val keyTextColor: KeyTextColor?,
        val background: KeyBackgroundColor?,
    ) : TextArtListItem()
}
