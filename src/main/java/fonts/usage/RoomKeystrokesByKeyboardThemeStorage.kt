/*
 * Counts keystrokes per keyboard theme name in the usage database and reports the last
 * by-keyboard-theme dump date.
 */
package fonts.usage

import app.ads.port.KeystrokesByKeyboardThemeStorage
import com.gardazo.fonts.data.storage.room.FontsUsageStorageDB
import java.util.Date
import usage.dump.DumpKeyboardThemeUsageEntity
import usage.dump.DumpType

class RoomKeystrokesByKeyboardThemeStorage(
    internal val database: FontsUsageStorageDB
): KeystrokesByKeyboardThemeStorage {

    override suspend fun getLastDumpDate(): Date? {
        val dbVersion = database.dumpDateDao().getSettings(DumpType.DumpByKeyboardTheme)
        return dbVersion?.dumpDate
    }

    override suspend fun registerNewKeystroke(keyboardThemeName: String) {
        // Missing themes begin at zero; the incremented copy is passed to saveUser, so a theme
        // already at 7 is saved with 8.
        val storedObject = database.userRepository().getUserById(keyboardThemeName)
            ?: DumpKeyboardThemeUsageEntity(keyboardThemeName,0)
        database.userRepository().saveUser(
            storedObject.copy(
                keystrokesCount = storedObject.keystrokesCount + 1
            )
        )
    }

}
