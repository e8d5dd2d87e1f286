package app.timing

/**
 * Suspends the caller for the given number of milliseconds.
 */
interface SuspendingDelay {
    suspend fun delay(timeMillis: Long)
}
