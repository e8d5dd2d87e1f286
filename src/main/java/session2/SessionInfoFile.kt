/*
 * Supplies a File named sessionInfo.pb in the app's files directory without creating it.
 */
package session2

import android.content.Context
import java.io.File

class SessionInfoFile(private val context: Context) :
    () -> File {
    override fun invoke(): File = File(context.filesDir, "sessionInfo.pb")
}
