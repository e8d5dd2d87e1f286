package app.oracle

import kotlinx.coroutines.flow.Flow

/**
 * Listener for the Oracle startup
 */
internal interface OracleStartupListener {
    /**
     * The setup signals
     */
    val setupFlow: Flow<Unit>
}
