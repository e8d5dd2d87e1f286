/*
 * Builder callback that copies the file's text into the ID when the file exists and is not blank,
 * and always sets migration version 1.
 */
package app.migration2

import com.dormevan.ramen.InternalNonBackupPersistentIds
import java.io.File

class NonBackupFileMigrationAction(private val file: File) : (InternalNonBackupPersistentIds.Builder) -> Unit {
    override fun invoke(builder: InternalNonBackupPersistentIds.Builder) {
        file.takeIf { it.exists() }?.readText()?.takeIf { it.isNotBlank() }?.also {
            builder.nonBackupPersistentId = it
        }
        builder.migrationVersion = 1
    }
}
