/*
 * Reads the shown survey ids once from the proto DataStore, with read errors reported by safeRead
 * as warning-level survey failures.
 */
package surveys

import androidx.datastore.core.DataStore
import com.gardazo.fonts.SurveyProtoEntity
import fonts.error.FontsError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import repository2.safeRead
import app.result.Result
import repositories.SurveyStore

class SurveyRepository(
    val surveyStorage: DataStore<SurveyProtoEntity>
) : SurveyStore {
    /**
     * A Failure is passed through as is, while a Success is rebuilt with the same list so the
     * result matches the declared type.
     */
    override suspend fun getShownSurveyIds(): Result<FontsError, List<String>> =
        when (val shownSurveyIds = safeRead(FontsError.Severity.WARNING, FontsError.Category.SURVEYS) {
            // Resolve the stored flow to its current value
            surveyStorage.data.map { it.shownSurveyIdsList }.first()
        }) {
            is Result.Failure -> shownSurveyIds
            is Result.Success -> Result.Success(shownSurveyIds.value)
        }
}
