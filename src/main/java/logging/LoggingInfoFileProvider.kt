/*
 * Returns, on each call, a file with a fixed name inside the context's private files directory.
 */
package logging

import android.content.Context
import java.io.File

class LoggingInfoFileProvider(private val context: Context) : () -> File {
    override fun invoke(): File {
        return File("${context.filesDir.absolutePath}/logging_info_storage.pb")
    }
}
