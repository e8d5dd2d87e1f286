/*
 * Supplies IDs as freshly generated random UUID strings on each call.
 */
package app.uuid

import idgen.IdGenerator
import java.util.UUID

class UuidProvider : IdGenerator {
    override fun generateId(): String = UUID.randomUUID().toString()
}
