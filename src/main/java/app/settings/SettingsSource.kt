/*
 * Declares the same suspending fetch shape: Unit on success, FontsError on failure.
 */
package app.settings

import fonts.error.FontsError
import app.result.Result

interface SettingsSource {
    suspend fun fetchSettings(): Result<FontsError, Unit>
}
