/*
 * Produces a new random (version 4) UUID string on each call.
 */
package app.userinfo

import java.util.UUID

internal object UuidGenerator : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
