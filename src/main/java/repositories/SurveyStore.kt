package repositories

import app.result.Result
import fonts.error.FontsError

/**
 * The ids of the surveys already shown to the user.
 */
interface SurveyStore {
    suspend fun getShownSurveyIds(): Result<FontsError, List<String>>
}
