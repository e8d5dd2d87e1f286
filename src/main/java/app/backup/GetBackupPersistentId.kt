/*
 * Reads the backup persistent id from the data store and wraps it with the READ_FROM_FILE source,
 * or returns null.
 */
package app.backup

import app.markup.readValue
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.ramen.InternalBackupPersistentIds
import ids.IdReadSource

internal suspend fun DSInternalIdBackupPersistentStorage.getBackupPersistentId(): Id.Predefined.Internal.BackupPersistentId? {
    val ids = dataStore.readValue(InternalBackupPersistentIds.getDefaultInstance())
    // Absent and empty values both give null, so the empty string written by clearing reads back
    // as no id.
    if (!ids.hasBackupPersistentId() || ids.backupPersistentId.length <= 0) {
        return null
    } else {
        return Id.Predefined.Internal.BackupPersistentId(
            ids.backupPersistentId,
            IdReadSource.READ_FROM_FILE
        )
    }
}
