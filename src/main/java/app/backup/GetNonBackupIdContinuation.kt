/*
 * Reads the stored non-backup persistent id and wraps it as a domain id tagged as read from file.
 */
package app.backup

import app.markup.readValue
import ids.IdReadSource
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.ramen.InternalNonBackupPersistentIds

/**
 * Obtain the non backup id, or null when it is missing or empty
 */
internal suspend fun DSInternalIdNonBackupPersistentStorage.getNonBackupPersistentId(): Id.Predefined.Internal.NonBackupPersistentId? {
    val nonBackupId = dataStore.readValue(
        InternalNonBackupPersistentIds.getDefaultInstance(),
    )

    // Unset and empty both count as missing, so an id blanked by ClearIdAction reads back as null.
    return if (nonBackupId.hasNonBackupPersistentId() && nonBackupId.nonBackupPersistentId.isNotEmpty()) {
        Id.Predefined.Internal.NonBackupPersistentId(
            nonBackupId.nonBackupPersistentId,
            IdReadSource.READ_FROM_FILE,
        )
    } else {
        null
    }
}
