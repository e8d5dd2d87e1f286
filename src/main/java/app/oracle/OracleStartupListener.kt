package app.oracle

import ks.d_2

/**
 * Listener for the Oracle startup
 */
internal interface OracleStartupListener {
    /**
     * The setup signals
     */
    val setupFlow: d_2<Unit>
}
