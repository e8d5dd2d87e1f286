/*
 * Models the two kinds of list rows: a language element that wraps its UI model, or one of two
 * fixed section headers.
 */
package app.ui.click

import ui.KeyboardLanguageUiModel

sealed class LanguageListItem {
    data class Element(val model: KeyboardLanguageUiModel) : LanguageListItem()
    sealed class LanguageHeader : LanguageListItem() {
        object ActiveLanguagesHeader : LanguageHeader()
        object AvailableLanguagesHeader : LanguageHeader()
    }
}
