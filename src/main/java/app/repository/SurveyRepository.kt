package app.repository

import usage.dump.DumpFontUsageEntity

interface SurveyRepository {
    suspend fun getSurveys(): List<DumpFontUsageEntity>
    suspend fun saveSurvey(survey: DumpFontUsageEntity)
    suspend fun clearSurveys()
    /**
     * The return type is non-null, so a missing id cannot come back as null.
     */
    suspend fun getSurveyById(id: String): DumpFontUsageEntity
}
