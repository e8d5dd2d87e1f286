/*
 * Returns a new random UUID string on every call.
 */
package app.debugevent

import java.util.UUID

object UuidProvider : () -> String {
  override operator fun invoke(): String {
    return UUID.randomUUID().toString()
  }
}
