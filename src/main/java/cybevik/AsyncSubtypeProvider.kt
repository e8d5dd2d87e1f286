package cybevik

import clipboard.ClipboardItem

/**
 * Provides a list of [ClipboardItem.ClipboardElement] items.
 */
interface AsyncSubtypeProvider {

    /**
     * Fetches the list of elements.
     *
     * @return a list of elements.
     */
    suspend fun fetchSubtypes(): List<ClipboardItem.ClipboardElement>
}
