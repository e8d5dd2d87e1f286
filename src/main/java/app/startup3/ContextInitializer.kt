/*
 * Initializes Firebase with the held Android context as one startup settings-loading step.
 */
package app.startup3

import android.content.Context
import com.google.firebase.FirebaseApp
import fonts.error.FontsError
import app.result.Result
import app.settings.SettingsLoader

public class ContextInitializer(private val context: Context) : SettingsLoader {

    override suspend fun fetchSettings(): Result<FontsError, Unit> {
        FirebaseApp.initializeApp(context)

        // Success is returned whenever initializeApp does not throw; its return value is ignored.
        return Result.Success(Unit)
    }
}
