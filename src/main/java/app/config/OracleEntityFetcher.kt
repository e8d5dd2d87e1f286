package app.config

import app.oracle.OracleClient
import com.gardazo.fonts.ramen.oracle.configuration.entities.OracleMonetizationConfigurationEntity

/**
 * Reads the monetization entity from the oracle's app settings. It throws while the oracle has
 * no settings, so AsyncResults.runCatching turns that into a Failure.
 */
class OracleEntityFetcher(
    private val oracle: OracleClient
) : () -> OracleMonetizationConfigurationEntity {
    override fun invoke(): OracleMonetizationConfigurationEntity {
        return checkNotNull(oracle.safeAppSettings(OracleMonetizationConfigurationEntity::class)) {
            "The oracle settings are not loaded."
        }
    }
}
