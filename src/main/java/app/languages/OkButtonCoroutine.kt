/*
 * Saves the chosen active languages, then commits the setup marker. Only when both steps succeed
 * does it emit Finish and log the chosen language codes. A failure at either step restores the
 * state that was shown before saving.
 */
package app.languages

import codes.LanguageCodes
import app.analytics.events.AnalyticsEvent
import app.result.Result

internal class OkButtonCoroutine(
    private val viewModel: LanguageSelectionViewModel,
    private val selectionToSave: LanguageViewState.Content,
) {

    suspend operator fun invoke() {
        var result = viewModel.languageRepository.setActiveLanguages(selectionToSave.activeLanguages.map { it.keyboardLanguage })

        if (result is Result.Success) {
            // Reassigning result lets the single failure check below cover both the save and the
            // commit.
            result = viewModel.languagesSetupMarker.commit()

            if (result is Result.Success) {
                viewModel.addAction(LanguageViewEffect.Finish)
                viewModel.eventBus.log(AnalyticsEvent.InitLanguages(selectionToSave.activeLanguages.map { keyboardLanguage ->
                    LanguageCodes.languageCode(keyboardLanguage.keyboardLanguage.code)
                }))
            }
        }

        // On failure, go back to the state that was shown before saving started
        if (result is Result.Failure) {
            // Only a Saving state carries a previous state; if any other state is showing, it
            // stays unchanged.
            val currentState = (viewModel.getState() as? LanguageViewState.Saving)?.previousState

            if (currentState != null) {
                viewModel.setState(currentState)
            }
        }
    }
}
