package app.surveys

import repositories.SurveyStore
import usecases.SurveyDismissal

/**
 * Has no body, so every SurveyDismissal member is inherited.
 */
class SurveyDismissalStore(
    private val surveyStore: SurveyStore,
) : SurveyDismissal
