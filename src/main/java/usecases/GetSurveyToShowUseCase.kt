package usecases

import app.globe.GlobeAction
import com.gardazo.fonts.domain.keyboard.surveys.entities.Survey

/**
 * The survey to show for a keyboard action, or null when there is none.
 */
interface GetSurveyToShowUseCase {
    suspend operator fun invoke(globeAction: GlobeAction): Survey?
}
