/*
 * Each call returns a new File for survey.pb inside the app's private files directory.
 */
package app.storage.files

import android.content.Context
import java.io.File

internal class SurveyFile(private val context: Context) : () -> File {
    override fun invoke(): File {
        return File(context.filesDir.absolutePath + "/survey.pb")
    }
}
