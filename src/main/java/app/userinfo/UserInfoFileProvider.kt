/*
 * Supplies the user-info file in the context's no-backup directory, which Android backups skip.
 */
package app.userinfo

import android.content.Context
import java.io.File

internal class UserInfoFileProvider(private val context: Context) : () -> File {

    override fun invoke(): File =
        File(context.noBackupFilesDir, "spidersense_user_info.pb")
}
