package sync

/**
 * A failure to download or upload Pico items.
 */
class SyncError
