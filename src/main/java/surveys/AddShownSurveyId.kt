/*
 * Records a survey id as shown in the survey DataStore, appending it only when absent so the list
 * holds no duplicates.
 */
package surveys

class AddShownSurveyId(
    private val repository: SurveyRepository,
    private val surveyId: String
) {
    suspend operator fun invoke() {
        // updateData applies this transform to the latest stored value, so two concurrent calls
        // cannot both append the id.
        repository.surveyStorage.updateData { currentSurveyIds ->
            if (!currentSurveyIds.shownSurveyIdsList.contains(surveyId)) {
                currentSurveyIds.toBuilder().apply {
                    addShownSurveyIds(surveyId)
                }.build()
            } else {
                currentSurveyIds
            }
        }
    }
}
