/*
 * Defines how to create a language selection view model for either the initial load or a later
 * one.
 */
package app.languages

interface LanguageSelectionViewModelFactory {
    fun createViewModel(isInitialLoad: Boolean): LanguageSelectionViewModel
}
