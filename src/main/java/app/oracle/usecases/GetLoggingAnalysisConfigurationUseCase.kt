package app.oracle.usecases

import app.settings.LoggingAnalysisSetting

/**
 * Gives the configuration of the logging analysis for the user's age group.
 */
interface GetLoggingAnalysisConfigurationUseCase {
    suspend fun getConfiguration(): LoggingAnalysisSetting
}
