package com.dormevan.ramen

import com.squareup.moshi.Moshi
import com.dormevan.concierge.Concierge
import download.flow.LifecycleDownloadFlowProvider
import impl.ConciergeBaseImpl
import json.MoshiProvider
import app.oracle.OracleDependencies
import app.oracle.OracleStartupListener
import app.oracle2.OracleSettings
import concierge.ConciergeBase
import source.SourceProvider

/**
 * conciergeBase must be a ConciergeBaseImpl whose setupOptions are OracleSettings; otherwise
 * construction throws ClassCastException.
 */
class RamenConfig(conciergeBase: ConciergeBase,
                  override val concierge: Concierge,
                  override val tracker: SourceProvider) :
    OracleDependencies {
    private val appId = ((conciergeBase as ConciergeBaseImpl).setupOptions as OracleSettings).oracleBaseUrl
    /**
     * Falls back to a lifecycle-driven provider when storage is null.
     */
    override val listener: OracleStartupListener = ((conciergeBase as ConciergeBaseImpl).setupOptions as OracleSettings).storage
        ?: LifecycleDownloadFlowProvider(conciergeBase.lifecycleObserver)
    override val apiVersion: Int
        get() = 2
    /**
     * Returns the value captured at construction.
     */
    override val baseUrl: String
        get() = appId
    override val isDebug: Boolean = ((conciergeBase as ConciergeBaseImpl).setupOptions as OracleSettings).optedOut
    override val apiKeyProvider: () -> String = (conciergeBase as ConciergeBaseImpl).tokenSupplier
    override val moshi: Moshi
        get() = MoshiProvider.moshi
    override fun clearSettings() {
    }
}
