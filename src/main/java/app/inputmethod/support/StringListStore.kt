/*
 * Declares a store that returns a list of strings and clears it.
 */
package app.inputmethod.support

interface StringListStore {
    fun getItems(): List<String>
    fun clearItems()
}
