package app.clock

import app.themes.Outcome

/**
 * A sync result is an Outcome whose status is one of three SyncStatus values.
 */
interface SyncOutcome : Outcome<SyncOutcome.SyncStatus> {
    enum class SyncStatus {
        SUCCESS,
        REPOSITORY_ERROR,
        NETWORK_ERROR
    }
}
