package obledor

import app.catalog.ItemListProvider
import app.talletor.TalleTorContentRepository

class TalleTorContentSource(
    private val regularTalleTorContentProvider: ItemListProvider<TalleTorInfo>
) : TalleTorContentRepository<TalleTorInfo> {
    /**
     * Delegates straight to the provider, with no filtering or caching here.
     */
    override fun getTalleTor() = regularTalleTorContentProvider.getItems()
}
