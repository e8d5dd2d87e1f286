package app.clock

/**
 * The app's wall clock.
 */
object AppClock {
    /** Milliseconds since the epoch. */
    fun epochMillis(): Long = System.currentTimeMillis()
}
