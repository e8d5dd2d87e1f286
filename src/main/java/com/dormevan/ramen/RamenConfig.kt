/*
 * Adapts a ConciergeBase's OracleSettings to the OracleDependencies interface, reading each
 * setting once at construction. The timeout and the Moshi instance come from getters instead.
 */
package com.dormevan.ramen

import com.squareup.moshi.Moshi
import com.dormevan.concierge.Concierge
import download.flow.LifecycleOracleDownloadFlowProvider
import impl.ConciergeBaseImpl
import app.oracle.Moshis
import app.oracle.OracleDependencies
import app.oracle.OracleStartupListener
import app.oracle2.OracleSettings
import concierge.ConciergeBase
import app.oracle.Source

/**
 * conciergeBase must be a ConciergeBaseImpl whose dependencies are OracleSettings; otherwise
 * construction throws ClassCastException.
 */
internal class RamenConfig(conciergeBase: ConciergeBase,
                  override val concierge: Concierge,
                  override val logger: Source) :
    OracleDependencies {
    /**
     * baseUrl returns this value, which was read once here, so later changes to the settings are
     * not seen.
     */
    private val appId = ((conciergeBase as ConciergeBaseImpl).dependencies as OracleSettings).oracleBaseUrl
    /**
     * The settings' storage is the startup listener when non-null; otherwise a download-flow
     * provider tied to the base's lifecycle observer is used.
     */
    override val listener: OracleStartupListener = ((conciergeBase as ConciergeBaseImpl).dependencies as OracleSettings).storage
        ?: LifecycleOracleDownloadFlowProvider(conciergeBase.lifecycleObserver)
    override val timeoutSeconds: Int
        get() = 2
    override val baseUrl: String
        get() = appId
    /**
     * isDebug takes the optedOut flag, captured once at construction.
     */
    override val isDebug: Boolean = ((conciergeBase as ConciergeBaseImpl).dependencies as OracleSettings).optedOut
    override val apiKeyProvider: () -> String = (conciergeBase as ConciergeBaseImpl).tokenSupplier
    override val jsonParser: Moshi
        get() = Moshis.default
    override fun clearSettings() {
    }
}
