/*
 * Each call returns a new File for notification_banner.pb inside the app's private files
 * directory.
 */
package app.storage.files

import android.content.Context
import java.io.File

internal class NotificationBannerFile(private val context: Context) : () -> File {
    override fun invoke(): File {
        return File(context.filesDir.absolutePath + "/notification_banner.pb")
    }
}
