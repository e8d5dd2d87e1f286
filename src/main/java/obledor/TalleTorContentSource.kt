package obledor

import app.catalog.ItemListProvider
import repository.TalleTorContentRepository

class TalleTorContentSource(
    private val regularTalleTorContentProvider: ItemListProvider
) : TalleTorContentRepository {
    /**
     * Delegates straight to the provider, with no filtering or caching here.
     */
    override fun getTalleTorContent() = regularTalleTorContentProvider.getItems()
}
