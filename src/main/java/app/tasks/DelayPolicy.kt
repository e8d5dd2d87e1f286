package app.tasks

/**
 * Tells a periodic daemon how long to wait after each run, given what the run reported, and is
 * told when the daemon stops.
 */
interface DelayPolicy<DelayConditioner> {
    fun stop()

    fun delayFor(delayConditioner: DelayConditioner): Long
}
