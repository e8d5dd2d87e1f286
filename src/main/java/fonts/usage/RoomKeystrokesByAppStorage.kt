/*
 * Counts keystrokes per app input context and keyboard mode in the Room-backed usage database, and
 * exposes when the by-app data was last dumped. Each keystroke reads the row for the context,
 * bumps one counter on a copy, and writes the copy back.
 */
package fonts.usage

import app.ads.port.KeystrokesByAppStorage
import app.analytics.events.AppContext
import app.keyboard.font.KeyboardMode
import com.gardazo.fonts.data.storage.room.FontsUsageStorageDB
import java.util.Date
import usage.dump.DumpAppUsageEntity
import usage.dump.DumpType

class RoomKeystrokesByAppStorage(
    internal val database: FontsUsageStorageDB
): KeystrokesByAppStorage {

    override suspend fun getLastDumpDate(): Date? {
        // Returns null when no dump has been recorded for the by-app type.
        val dbVersion = database.dumpDateDao().getSettings(DumpType.DumpByApp)
        return dbVersion?.dumpDate
    }

    override suspend fun registerNewKeystroke(appContext: AppContext, keystrokeType: KeyboardMode) {
        val storedObject = with(appContext) {
            // The nullable result of addFont serves as the stored row for this context; when it is
            // null a fresh entity with all six counters at zero is used.
            database.fontsRepository().addFont(
                appId,
                keyboardReturnType,
                keyboardType,
                keyboardAutocapitalization,
                keyboardAutocorrection,
                autoreturn,
                visibleCommit,
            ) ?: DumpAppUsageEntity(
                appId,
                keyboardReturnType,
                keyboardType,
                keyboardAutocapitalization,
                keyboardAutocorrection,
                autoreturn,
                visibleCommit,
                0,
                0,
                0,
                0,
                0,
                0
            )
        }
        // Exactly one counter grows per call, e.g. an EMOJI keystroke on a row with
        // keystrokesEmoji 4 yields a copy with 5 and the other counters unchanged.
        val keystrokeObject = when (keystrokeType) {
            KeyboardMode.NORMAL -> storedObject.copy(
                keystrokesNormal = storedObject.keystrokesNormal + 1
            )
            KeyboardMode.NUMBER_OR_STANDARD_SYMBOL -> storedObject.copy(
                keystrokesNumSym = storedObject.keystrokesNumSym + 1
            )
            KeyboardMode.REGULAR -> storedObject.copy(
                keystrokesRegularFont = storedObject.keystrokesRegularFont + 1
            )
            KeyboardMode.KAOMOJI -> storedObject.copy(
                keystrokesKaomoji = storedObject.keystrokesKaomoji + 1
            )
            KeyboardMode.SYMBOL -> storedObject.copy(
                keystrokesSymbol = storedObject.keystrokesSymbol + 1
            )
            KeyboardMode.EMOJI -> storedObject.copy(
                keystrokesEmoji = storedObject.keystrokesEmoji + 1
            )
        }
        database.fontsRepository().removeFont(keystrokeObject) // Just for update +1
    }

}
