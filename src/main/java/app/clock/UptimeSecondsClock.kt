/*
 * Reports AppClock epoch milliseconds as fractional seconds; 2500 ms yields 2.5.
 */
package app.clock

object UptimeSecondsClock : Function0<Double> {
    override fun invoke(): Double {
        return AppClock.epochMillis().toDouble() / 1000.0
    }
}
