/*
 * Both calls suspend and return a Result whose failure side is a FontsError; storing returns Unit
 * on success.
 */
package keys

import app.result.Result
import fonts.error.FontsError
import keyboard.settings.KeyboardKeysSettings

/** Reads and stores the keyboard keys settings. */
interface KeyboardKeysSettingsRepository {
    suspend fun getKeyboardKeysSettings(): Result<FontsError, KeyboardKeysSettings>

    suspend fun setKeyboardKeysSettings(settings: KeyboardKeysSettings): Result<FontsError, Unit>
}
