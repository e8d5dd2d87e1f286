package app.migration2

import app.markup.copyAndUpdate
import com.dormevan.ramen.InternalNonBackupPersistentIds
import java.io.File

/**
 * Fetch ID from a non backup file.
 */
class NonBackupIdMigration {
    /**
     * Applies NonBackupFileMigrationAction, reading the ID from the given file.
     */
    suspend operator fun invoke(fileToBeMigrated: File, datastore: InternalNonBackupPersistentIds) = datastore.copyAndUpdate(NonBackupFileMigrationAction(fileToBeMigrated))
}
