/*
 * Clears the stored non-backup persistent id, and writes only when a non-empty id is present.
 */
package app.backup

import app.markup.readValue
import app.markup.updateData
import com.dormevan.ramen.InternalNonBackupPersistentIds

/**
 * Clear the non backup id from the file
 */

internal suspend fun DSInternalIdNonBackupPersistentStorage.clearNonBackupPersistentId() {

    val nonBackupId = dataStore.readValue(
        InternalNonBackupPersistentIds.getDefaultInstance(),
    )

    // Skipping the write when the field is unset or already empty avoids a needless update.
    if (nonBackupId.hasNonBackupPersistentId() && nonBackupId.nonBackupPersistentId.isNotEmpty()) {
        dataStore.updateData(ClearIdAction)
    }

}
