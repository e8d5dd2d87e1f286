package remote

import app.result.Result
import fonts.error.FontsError

/**
 * Settings the app reads at start; a success holding null means the user's age is not known yet.
 */
interface AppSettings {
    suspend fun isUserAgeOverMinimumForLogging(): Result<FontsError, Boolean?>
}
