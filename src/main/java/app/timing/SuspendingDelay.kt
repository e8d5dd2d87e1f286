package app.timing

/**
 * Postpones the rate-us prompt's next show date by the given number of minutes.
 */
interface SuspendingDelay {
    suspend fun delay(minutes: Long)
}
