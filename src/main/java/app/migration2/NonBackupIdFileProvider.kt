/*
 * Supplies the non-backup ID file inside the app's no-backup files directory.
 */
package app.migration2

import android.content.Context
import java.io.File

class NonBackupIdFileProvider(private val context: Context) : () -> File {
    override fun invoke() = File(context.noBackupFilesDir, "non_backup_persistent_id.txt")
}
