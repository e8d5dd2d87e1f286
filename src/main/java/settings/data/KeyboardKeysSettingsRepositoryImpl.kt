/*
 * Implements the keyboard-keys settings repository on top of an injected AdRepository. Each call
 * forwards to the matching storage method inside safeRead or safeWrite, with WARNING severity and
 * SETTINGS category, and returns the Result they produce.
 */
package settings.data

import keys.KeyboardKeysSettingsRepository
import fonts.error.FontsError
import app.result.Result
import keyboard.settings.KeyboardKeysSettings
import repository2.safeRead
import repository2.safeWrite
import app.ads.port.AdRepository

class KeyboardKeysSettingsRepositoryImpl constructor(
    private val userSettingsStorage: AdRepository
) : KeyboardKeysSettingsRepository {
    override suspend fun getKeyboardKeysSettings(): Result<FontsError, KeyboardKeysSettings> {
        return safeRead(FontsError.Severity.WARNING, FontsError.Category.SETTINGS) {
            userSettingsStorage.getKeyboardKeysSettings()
        }
    }

    override suspend fun setKeyboardKeysSettings(settings: KeyboardKeysSettings): Result<FontsError, Unit> {
        return safeWrite(FontsError.Severity.WARNING, FontsError.Category.SETTINGS) {
            userSettingsStorage.setKeyboardKeysSettings(settings)
        }
    }


}
