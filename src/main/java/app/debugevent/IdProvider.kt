/*
 * Supplies event IDs as a no-argument function through generateEventId.
 */
package app.debugevent

import app.eventid.generateEventId

object IdProvider : () -> String {
  override operator fun invoke(): String {
    return generateEventId()
  }
}
