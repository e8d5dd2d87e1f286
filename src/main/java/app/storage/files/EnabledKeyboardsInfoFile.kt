/*
 * Each call returns a new File for enabled_keyboards_info.pb inside the app's private files
 * directory.
 */
package app.storage.files

import android.content.Context
import java.io.File

internal class EnabledKeyboardsInfoFile(private val context: Context) : () -> File {
    override fun invoke(): File {
        return File(context.filesDir.absolutePath + "/enabled_keyboards_info.pb")
    }
}
