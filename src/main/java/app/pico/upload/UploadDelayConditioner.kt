package app.pico.upload

import app.clock.SyncOutcome
import app.clock.SyncOutcome.SyncStatus

/**
 * Provides a delay period based on the upload status
 * @param delayMillis The normal delay period
 * @param signal Provides the delay after a network error
 */
internal class UploadDelayConditioner(
    private val delayMillis: Long,
    private val signal: Signal<Unit>
) : SyncOutcome {

    override fun reset() {
        signal.reset()
    }

    /**
     * SUCCESS and REPOSITORY_ERROR both use the fixed delay and reset signal, so only
     * NETWORK_ERROR reaches signal.getDelay.
     */
    override fun getDelay(delayConditioner: SyncStatus): Long = when (delayConditioner) {
        SyncStatus.SUCCESS -> delayMillis.also {
            signal.reset()
        }
        SyncStatus.REPOSITORY_ERROR -> delayMillis.also {
            signal.reset()
        }
        SyncStatus.NETWORK_ERROR -> signal.getDelay(Unit)
    }
}
