package sync

import tracking.TrackingError

/**
 * A failure to store, download or upload Pico items: the [TrackingError] the event manager passes on.
 */
typealias SyncError = TrackingError
