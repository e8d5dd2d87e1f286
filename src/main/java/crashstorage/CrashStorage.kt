package crashstorage

/** Remembers that the app crashed, until the flag is read once. */
interface CrashStorage {
    /** Whether a crash was recorded since the last call; the flag is cleared. */
    suspend fun getAndClearHasCrashed(): Boolean

    /** Records that the app crashed. */
    suspend fun markCrashed()
}
