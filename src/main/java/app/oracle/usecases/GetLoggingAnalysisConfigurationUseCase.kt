package app.oracle.usecases

import app.settings.LoggingAnalysisSetting

/**
 * Gives the period during which logging analysis is on.
 */
interface GetLoggingAnalysisConfigurationUseCase {
    suspend fun getConfiguration(): LoggingAnalysisSetting
}
