/*
 * Builder callback that moves the old backup_persistent_id from shared preferences into the
 * builder, and fails fast if the prefs view excludes that key.
 */
package app.migration2

import com.dormevan.ramen.InternalBackupPersistentIds
import prefs.store.PrefsAccess

class BackupPrefsMigrationAction(private val prefs: PrefsAccess) : (InternalBackupPersistentIds.Builder) -> Unit {
    override fun invoke(builder: InternalBackupPersistentIds.Builder) {
        // A view restricted to a key set may only read keys inside it.
        val keySet = prefs.keySet
        check(keySet == null || keySet.contains("backup_persistent_id")) {
            "Can't access key backup_persistent_id - outside keySet: ${prefs.keySet}"
        }
        val existingValue = prefs.sharedPreferences.getString("backup_persistent_id", null)
        existingValue?.also(builder::setBackupPersistentId)
        // Set even when no old value exists, so ShouldRunBackupIdMigration's check is false for
        // the result.
        builder.setMigrationVersion(1)
    }
}
