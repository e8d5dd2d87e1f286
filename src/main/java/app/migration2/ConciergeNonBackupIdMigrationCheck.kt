package app.migration2

import com.dormevan.ramen.InternalNonBackupPersistentIds
import java.io.File

/**
 * Checks if we need to run the migration.
 */
class ConciergeNonBackupIdMigrationCheck {
    /**
     * True when no migration version is stored or it is below 1.
     */
    suspend operator fun invoke(file: File, datastore: InternalNonBackupPersistentIds) = !datastore.hasMigrationVersion() || datastore.migrationVersion < 1
}
