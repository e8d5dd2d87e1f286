/*
 * Supplies the text-art content by passing through the regular provider's item list as the
 * repository's content.
 */
package obledor

import app.catalog.ItemListProvider
import repository.TextArtContentRepository

class TextArtContentSource(
    private val regularTextArtContentProvider: ItemListProvider
) : TextArtContentRepository {
    /**
     * Asks the provider again on every call and returns its items as they are.
     */
    override fun getTextArtContent() = regularTextArtContentProvider.getItems()
}
