/*
 * Returns a new Date holding the current time on every call.
 */
package app.pico

import java.util.Date

internal object DateProvider : () -> Date {
  override fun invoke(): Date = Date()
}
