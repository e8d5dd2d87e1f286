package app.languages.data

import app.catalog.ItemListProvider
import talletor.TalleTorCategory
import talletor.TalleTorItem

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

    override fun getItems(): List<TalleTorItem.TalleTorElement> {
        return primaryLanguages.map { TalleTorItem.TalleTorElement(
            category = TalleTorCategory.Emoticons,
            contentId = it.first,
            content = it.second,
        ) } +
                secondaryLanguages.map { TalleTorItem.TalleTorElement(
                    category = TalleTorCategory.Symbols,
                    contentId = it.first,
                    content = it.second,
                ) }
    }
}
