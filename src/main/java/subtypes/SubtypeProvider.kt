package subtypes

import clipboard.ClipboardItem

/**
 * Provides a list of [ClipboardItem.ClipboardElement] items.
 */
interface SubtypeProvider{

    /**
     * Gets the list of elements.
     *
     * @return a list of elements.
     */
    fun getSubtypes(): List<ClipboardItem.ClipboardElement>
}
