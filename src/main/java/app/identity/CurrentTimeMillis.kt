/*
 * Returns the current wall-clock time as milliseconds since the epoch, read through a new Date.
 */
package app.identity

import java.util.Date

fun currentTimeMillis(): Long = Date().time
