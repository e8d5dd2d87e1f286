package app.keyboard

import app.globe.GlobeAction

/**
 * Coroutine para determinar la lógica de mostrar encuesta en pulsación larga.
 */
class LongPressSurveyCoroutine(private val service: LegacyFontsInputMethodService) {
    suspend fun run(): Boolean {
        // True when the survey prompt should show for a globe long press.
        return service.surveyPromptViewManager
            .shouldShowSurveyPrompt(GlobeAction.GLOBE_BUTTON_LONG_PRESS)
    }
}
