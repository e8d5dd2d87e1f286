/*
 * Declares a suspending source that returns clipboard items as a list.
 */
package app.clipboard.items

import clipboard.ClipboardItem

interface ItemListProvider {

    suspend fun getItems(): List<ClipboardItem>
}
