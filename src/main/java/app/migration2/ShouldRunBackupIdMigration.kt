/*
 * Reports true when the datastore has no migration version or one below 1, for example 0.
 */
package app.migration2

import com.dormevan.ramen.InternalBackupPersistentIds

class ShouldRunBackupIdMigration {
    suspend operator fun invoke(datastore: InternalBackupPersistentIds) = !datastore.hasMigrationVersion() || datastore.migrationVersion < 1
}
