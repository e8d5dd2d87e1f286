/*
 * Chooses a survey for a globe action from the loaded configuration and the stored IDs of surveys
 * already shown. A disabled configuration, or shown IDs that cannot be read, yields null.
 */
package app.surveys

import app.bridge.ThemeLoader
import app.globe.GlobeAction
import com.gardazo.fonts.domain.keyboard.surveys.entities.Survey
import repositories.SurveyStore
import app.result.AsyncResults
import usecases.GetSurveyToShowUseCase

class GetSurveyToShowUseCaseImpl(
    private val surveyStore: SurveyStore,
    private val getSurveyConfigurationUseCase: ThemeLoader,
) : GetSurveyToShowUseCase {

    // Returns the first survey for this trigger point that has not been shown yet
    override suspend fun invoke(globeAction: GlobeAction): Survey? {
        val surveysSetting = getSurveyConfigurationUseCase()

        if (!surveysSetting.enabled) {
            return null
        }

        val shownIds = AsyncResults.getOrNull(surveyStore.getShownSurveyIds())
        if (shownIds != null) {
            // Configuration order sets priority: with surveys A then B on the same action and A
            // already shown, B is returned.
            return surveysSetting.surveys
                .filter { it.triggerPoint == globeAction }
                .firstOrNull { survey -> survey.id !in shownIds }
        }

        return null
    }
}
