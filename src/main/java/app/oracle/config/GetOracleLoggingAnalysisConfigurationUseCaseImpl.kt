/*
 * Builds a LoggingAnalysisSetting from two app configuration values, a duration and the next start
 * date, each looked up with the user's adult status. If either lookup yields null, both are
 * discarded and LoggingAnalysisSetting.create(isAdult, null) is returned.
 */
package app.oracle.config

import app.result.getOrNull
import app.flags.FontsFlags
import app.oracle.age.UserAgeOracle
import app.oracle.usecases.GetLoggingAnalysisConfigurationUseCase
import app.settings.LoggingAnalysisSetting
import app.settings.SettingBase
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration

internal class GetOracleLoggingAnalysisConfigurationUseCaseImpl(
    private val appConfiguration: AppConfiguration,
    private val oracle: UserAgeOracle,
) : GetLoggingAnalysisConfigurationUseCase {
    override suspend fun getConfiguration(): LoggingAnalysisSetting {
        // This class holds no EventLogger, so both lookups are passed null where the other use
        // cases pass a logger.
        val isAdult = oracle.isUserAdult().getOrNull() == true
        // The start date's underage default is parsed from a flag value before the lookup is made,
        // so parsing runs on every call, adults included.
        return LoggingAnalysisSetting(
            SettingBase.unwrapOrDefault(
                appConfiguration.loggingAnalysisDuration,
                isAdult,
                true,
                FontsFlags.sessionTimeout.underageValue,
                null,
            ) ?: return LoggingAnalysisSetting.create(isAdult, null),
            SettingBase.unwrapOrDefault(
                appConfiguration.nextLoggingAnalysisStartDate,
                isAdult,
                true,
                LoggingAnalysisSetting.parseDate(FontsFlags.lastSyncDate.underageValue, null),
                null,
            ) ?: return LoggingAnalysisSetting.create(isAdult, null),
        )
    }
}
