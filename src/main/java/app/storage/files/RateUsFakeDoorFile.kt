/*
 * Each call returns a new File for rate_us_prompt_fake_door.pb inside the app's private files
 * directory.
 */
package app.storage.files

import android.content.Context
import java.io.File

internal class RateUsFakeDoorFile(private val context: Context) : () -> File {
    override fun invoke(): File {
        return File(context.filesDir.absolutePath + "/rate_us_prompt_fake_door.pb")
    }
}
