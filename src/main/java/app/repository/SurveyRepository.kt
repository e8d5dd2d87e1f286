package app.repository

import usage.dump.DumpFontUsageEntity

interface SurveyRepository {
    suspend fun getSurveys(): List<DumpFontUsageEntity>
    suspend fun saveSurvey(survey: DumpFontUsageEntity)
    suspend fun clearSurveys()
    /**
     * Null when no row has this id.
     */
    suspend fun getSurveyById(id: String): DumpFontUsageEntity?
}
