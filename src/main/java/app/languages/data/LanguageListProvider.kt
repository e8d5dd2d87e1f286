/*
 * Supplies a fixed catalog list built from two static lists of pairs. In each pair, the first
 * value becomes the content id and the second becomes the content.
 */
package app.languages.data

import app.catalog.ItemListProvider
import talletor.TextArtCategory
import talletor.TextArtItem

class LanguageListProvider: ItemListProvider {

    companion object {
        private val primaryLanguages = listOf(
            "" to "",
            "" to "",
            "" to "",
        )
        private val secondaryLanguages = listOf(
            "" to "",
            "" to "",
            "" to "",
        )
    }

    /**
     * Primary pairs come first, each tagged Emoticons, followed by secondary pairs tagged Symbols;
     * each list keeps its own order.
     */
    override fun getItems(): List<TextArtItem.TextArtElement> {
        return primaryLanguages.map { TextArtItem.TextArtElement(
            category = TextArtCategory.Emoticons,
            contentId = it.first,
            content = it.second,
        ) } +
                secondaryLanguages.map { TextArtItem.TextArtElement(
                    category = TextArtCategory.Symbols,
                    contentId = it.first,
                    content = it.second,
                ) }
    }
}
