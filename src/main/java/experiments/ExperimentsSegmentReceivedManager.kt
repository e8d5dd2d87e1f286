package experiments

import app.oracle.OracleClient
import extensions.logDebugInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import logging.DebugLogger

/**
 * Reports each new set of experiment segments that the Oracle setup brings, to the debug log
 * and through [onSegmentReceived].
 */
class ExperimentsSegmentReceivedManager(
    private val oracle: OracleClient,
    private val debugLogger: DebugLogger,
    /** Runs once for each new set of segments, after it is logged. */
    private val onSegmentReceived: suspend () -> Unit,
) {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /** Suspends for as long as the Oracle setup is observed. */
    suspend fun observeSegments() {
        oracle.safeSetup
            .filterNotNull()
            .map { it.settings.experiments }
            .distinctUntilChanged()
            .collect { segments ->
                debugLogger.logDebugInfo(
                    tags = listOf("experiments", "segment-received"),
                    message = "Experiment segments received: $segments"
                )
                onSegmentReceived()
            }
    }
}
