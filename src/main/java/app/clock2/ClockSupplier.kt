/*
 * A function object that returns the result of ThemeClock.current() on each call.
 */
package app.clock2

import app.themes.ThemeClock

class ClockSupplier : () -> Clock {
    override fun invoke(): Clock {
        return ThemeClock.current()
    }
}
