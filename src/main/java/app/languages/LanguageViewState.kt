/*
 * Models the language screen as Loading, as Content with supported, active and inactive lists, or
 * as Saving. Saving wraps the last Content, so its lists and onboarding flag stay readable while
 * saving runs.
 */
package app.languages

import ui.KeyboardLanguageUiModel

sealed class LanguageViewState {
    abstract val isOnboarding: Boolean

    data class Loading(override val isOnboarding: Boolean) : LanguageViewState()

    data class Content(
        override val isOnboarding: Boolean,
        val supportedLanguages: List<KeyboardLanguageUiModel>,
        val activeLanguages: List<KeyboardLanguageUiModel>,
        val inactiveLanguages: List<KeyboardLanguageUiModel>
    ) : LanguageViewState()

    data class Saving(val previousState: Content) : LanguageViewState() {
        override val isOnboarding: Boolean
            get() = previousState.isOnboarding
    }
}
