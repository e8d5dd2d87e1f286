/*
 * Supplies the Oracle app configuration as a function, using a default-constructed entity whenever
 * the client returns null.
 */
package app.config

import app.oracle.OracleClient
import com.gardazo.fonts.ramen.oracle.configuration.entities.OracleAppConfigurationEntity

class OracleAppConfigProvider(
    private val settingsStore: OracleClient
) : () -> OracleAppConfigurationEntity {
    override fun invoke(): OracleAppConfigurationEntity {
        return settingsStore.safeAppSettings(OracleAppConfigurationEntity::class)
            ?: OracleAppConfigurationEntity()
    }
}
