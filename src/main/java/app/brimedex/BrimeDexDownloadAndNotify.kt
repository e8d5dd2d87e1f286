package app.brimedex

import app.oracle.NoOpResultHandler
import app.oracle.OracleClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a settings download in [scope] and then invokes [onDone] right away,
 * without waiting for the download to finish.
 */
class BrimeDexDownloadAndNotify(
    private val scope: CoroutineScope,
    private val onDone: () -> Unit,
    private val service: OracleClient
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            service.downloadSettings(1, NoOpResultHandler.INSTANCE)
        }
        // Runs before the download finishes; its outcome goes to NoOpResultHandler, so onDone is
        // called on failure too.
        onDone()
    }
}
