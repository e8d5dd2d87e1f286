/*
 * Builds the selected-font setting from three entries of the remote app configuration, choosing
 * values by whether the user is an adult. invoke asks the age oracle once, then unwraps each entry
 * in turn, passing it the adult flag, false, the matching flag's underage value and the logger.
 */
package app.oracle.config

import app.bridge.AgeSaver
import app.flags.FontsFlags
import app.logging.EventLogger
import app.oracle.age.UserAgeOracle
import app.result.getOrNull
import app.settings.SettingBase
import app.settings.StringSetSetting
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration

/**
 * Selected-font sets per remote app configuration: the default set, the set a fresh install picks
 * its first font from, and how long a selected font is kept.
 */
class OracleSelectedFontConfigUseCase(
    private val appConfiguration: AppConfiguration,
    private val oracle: UserAgeOracle,
    private val logger: EventLogger,
) : AgeSaver {
    /**
     * Arguments are unwrapped in the order written, so a null for persistedSelected means the
     * other two entries are never passed to unwrapOrDefault.
     */
    override suspend fun invoke(): StringSetSetting {
        // getOrNull gives null for a failed lookup, and the comparison with true turns both null
        // and false into false, so an unknown age gives isAdult false, the same as a known minor.
        val isAdult = oracle.isUserAdult().getOrNull() == true
        // The first null returns StringSetSetting.create(isAdult).
        return StringSetSetting(
            persistedSelected = SettingBase.unwrapOrDefault(
                appConfiguration.defaultSelectedFontSet,
                isAdult,
                false,
                FontsFlags.hiddenFonts.underageValue,
                logger,
            ) ?: return StringSetSetting.create(isAdult),
            persistedOthers = SettingBase.unwrapOrDefault(
                appConfiguration.onInstallSelectedFontSet,
                isAdult,
                false,
                FontsFlags.favoriteFonts.underageValue,
                logger,
            ) ?: return StringSetSetting.create(isAdult),
            retention = SettingBase.unwrapOrDefault(
                appConfiguration.persistSelectedFontDuration,
                isAdult,
                false,
                FontsFlags.refreshInterval.underageValue,
                logger,
            ) ?: return StringSetSetting.create(isAdult),
        )
    }
}
