/*
 * Implements SurveyDismissal around a SurveyRepository, adding no members of its own.
 */
package app.surveys

import surveys.SurveyRepository
import usecases.SurveyDismissal

class SurveyDismissalStore(
    val repository: SurveyRepository,
) : SurveyDismissal
