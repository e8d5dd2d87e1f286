package app.tasks

/**
 * Tells a periodic daemon how long to wait after each run, given what the run reported, and is
 * reset when the daemon stops.
 */
interface DelayPolicy<DelayConditioner> {
    fun reset()

    fun getDelay(delayConditioner: DelayConditioner): Long
}
