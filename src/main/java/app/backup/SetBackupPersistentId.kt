/*
 * Stores the given id's value as the backup persistent id, replacing any earlier value.
 */
package app.backup

import app.markup.updateData
import com.dormevan.concierge.domain.entities.Id

internal suspend fun DSInternalIdBackupPersistentStorage.setBackupPersistentId(
    id: Id.Predefined.Internal.BackupPersistentId
) {
    // An empty value is written as is, and later reads return null.
    dataStore.updateData { ids ->
        ids.toBuilder().setBackupPersistentId(id.value).build()
    }
}
