package app.oracle

import com.dormevan.concierge.Concierge
import com.squareup.moshi.Moshi

/**
 * Provides the dependencies of the Oracle instance
 */
internal interface OracleDependencies {
    /**
     * The API Key provider
     */
    val apiKeyProvider: () -> String

    /**
     * The JSON parser
     */
    val jsonParser: Moshi

    /**
     * The timeout
     */
    val timeoutSeconds: Int

    /**
     * The Oracle logger. Source is not imported, so it is declared in the app.oracle package.
     */
    val logger: Source

    /**
     * The Oracle Startup Listener
     */
    val listener: OracleStartupListener

    /**
     * The base URL
     */
    val baseUrl: String

    /**
     * Specifies if this is a debug build or not
     */
    val isDebug: Boolean

    /**
     * The Concierge instance
     */
    val concierge: Concierge

    /**
     * Clears the settings
     */
    fun clearSettings()
}
