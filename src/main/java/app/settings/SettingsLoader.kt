/*
 * Declares one suspending fetch that returns Unit or a FontsError.
 */
package app.settings

import fonts.error.FontsError
import app.result.Result

interface SettingsLoader {
    suspend fun fetchSettings(): Result<FontsError, Unit>
}
