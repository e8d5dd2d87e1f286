/*
 * Converts AppClock epoch milliseconds to fractional seconds; 1500 ms yields 1.5.
 */
package app.clock

object EpochSecondsClock : Function0<Double> {
    override fun invoke(): Double {
        return AppClock.epochMillis().toDouble() / 1000.0
    }
}
