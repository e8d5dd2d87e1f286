package app.clock

import app.tasks.DelayPolicy

/**
 * A delay policy keyed by the sync result, which is one of three SyncStatus values.
 */
interface SyncOutcome : DelayPolicy<SyncOutcome.SyncStatus> {
    enum class SyncStatus {
        SUCCESS,
        REPOSITORY_ERROR,
        NETWORK_ERROR
    }
}
