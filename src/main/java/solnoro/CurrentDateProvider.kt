/*
 * Supplies a function that returns a new Date, reading the clock at each call.
 */
package solnoro

import java.util.Date

fun provideCurrentDate(): () -> Date = { Date() }
