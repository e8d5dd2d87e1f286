/*
 * Plain, non-suspending interface whose getItems supplies a list of TextArtItem.TextArtElement
 * values.
 */
package app.catalog

import talletor.TextArtItem

interface ItemListProvider {
    fun getItems(): List<TextArtItem.TextArtElement>
}
