/*
 * Runs the backup-prefs migration by handing a BackupPrefsMigrationAction over the given prefs to
 * copyAndUpdate on the datastore.
 */
package app.migration2

import app.markup.copyAndUpdate
import com.dormevan.ramen.InternalBackupPersistentIds
import prefs.store.PrefsAccess

class BackupIdMigration {
    suspend operator fun invoke(prefs: PrefsAccess, datastore: InternalBackupPersistentIds) = datastore.copyAndUpdate(BackupPrefsMigrationAction(prefs))
}
