/*
 * Writes the given id into the data store through SetIdAction, without reading or checking the
 * current value first.
 */
package app.backup

import app.markup.updateData
import com.dormevan.concierge.domain.entities.Id

/**
 * Sets the non backup id
 */

internal suspend fun DSInternalIdNonBackupPersistentStorage.setNonBackupPersistentId(
    nonBackupPersistentId: Id.Predefined.Internal.NonBackupPersistentId,
) {
    dataStore.updateData(
        SetIdAction(id = nonBackupPersistentId),
    )
}
