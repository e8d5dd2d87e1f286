/*
 * A function object that returns a fresh Date holding the current time on each call.
 */
package app.analytics

import java.util.Date

class CurrentDateSupplier : () -> Date {
    override fun invoke(): Date {
        return Date()
    }
}
