/*
 * Builder mutation that stores the given id's value as the non-backup persistent id; ClearIdAction
 * undoes it by blanking the field.
 */
package app.backup

import com.dormevan.concierge.domain.entities.Id
import com.dormevan.ramen.InternalNonBackupPersistentIds

internal class SetIdAction(
    private val id: Id.Predefined.Internal.NonBackupPersistentId,
) : (InternalNonBackupPersistentIds.Builder) -> Unit {

    override fun invoke(builder: InternalNonBackupPersistentIds.Builder) {
        builder.nonBackupPersistentId = id.value
    }
}
