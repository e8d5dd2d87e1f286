/*
 * Clears the backup persistent id in the data store by overwriting it with an empty string.
 */
package app.backup

import app.markup.readValue
import app.markup.updateData
import com.dormevan.ramen.InternalBackupPersistentIds

internal suspend fun DSInternalIdBackupPersistentStorage.clearBackupPersistentId() {
    val ids = dataStore.readValue(InternalBackupPersistentIds.getDefaultInstance())
    // An absent or empty id needs no write, so the store is left untouched.
    if (!ids.hasBackupPersistentId() || ids.backupPersistentId.length <= 0) {
        return /* here we don't have a persistent id */
    } else {
        dataStore.updateData {
            it.toBuilder().setBackupPersistentId("").build()
        }
    }
}
