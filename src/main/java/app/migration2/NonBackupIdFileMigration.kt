package app.migration2

import androidx.datastore.core.DataMigration
import com.dormevan.ramen.InternalNonBackupPersistentIds
import java.io.File

/**
 * Moves the non backup id that an older version kept in [file] into the id DataStore, once.
 */
class NonBackupIdFileMigration(private val file: () -> File) : DataMigration<InternalNonBackupPersistentIds> {
    override suspend fun shouldMigrate(currentData: InternalNonBackupPersistentIds) =
        ConciergeNonBackupIdMigrationCheck()(file(), currentData)

    override suspend fun migrate(currentData: InternalNonBackupPersistentIds) =
        NonBackupIdMigration()(file(), currentData)

    override suspend fun cleanUp() {}
}
