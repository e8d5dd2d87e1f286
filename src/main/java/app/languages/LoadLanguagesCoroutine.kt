/*
 * Builds the language picker's content state from every language and the currently active set,
 * then pushes that state to the view model. The full and inactive lists follow the name
 * comparator's order, while active languages keep the order that settings return.
 */
package app.languages

import codes.Language
import languages.LanguageNameComparator

class LoadLanguagesCoroutine(
    private val viewModel: LanguageSelectionViewModel,
    private val isInitialLoad: Boolean, 
) : CoroutineBlock {

    override suspend operator fun invoke() {
        val allLanguagesComparator = LanguageNameComparator()
        // Every enum constant, sorted once, so the inactive list copied from it stays sorted.
        val allLanguages = Language.values().toList().sortedWith(allLanguagesComparator)
        val activeLanguages = viewModel.languageSettings.getActiveLanguages()

        // Every language that is not currently active
        val inactiveLanguages = allLanguages.toMutableList()
        // Drops each entry equal to an active language and leaves the rest in sorted order.
        inactiveLanguages.removeAll(activeLanguages)

        // The load flag doubles as the onboarding marker.
        val viewState = LanguageViewState.Content(
            isOnboarding = isInitialLoad,
            supportedLanguages = allLanguages.map { viewModel.buildLanguageItem(it) },
            activeLanguages = activeLanguages.map { viewModel.buildLanguageItem(it) },
            inactiveLanguages = inactiveLanguages.map { viewModel.buildLanguageItem(it) },
        )

        viewModel.setState(viewState)
    }
}
