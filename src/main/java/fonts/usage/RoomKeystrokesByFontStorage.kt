/*
 * Counts keystrokes per font name in the usage database and reports when the by-font data was last
 * dumped.
 */
package fonts.usage

import app.ads.port.KeystrokesByFontStorage
import com.gardazo.fonts.data.storage.room.FontsUsageStorageDB
import java.util.Date
import usage.dump.DumpFontUsageEntity
import usage.dump.DumpType

class RoomKeystrokesByFontStorage(
    internal val database: FontsUsageStorageDB
) : KeystrokesByFontStorage {

    override suspend fun getLastDumpDate(): Date? {
        val dbVersion = database.dumpDateDao().getSettings(DumpType.DumpByFont)
        return dbVersion?.dumpDate
    }

    override suspend fun registerNewKeystroke(
        fontName: String
    ) {
        // A font with no row starts from a zero count, so its first keystroke saves 1.
        val storedObject = database.surveyRepository().getSurveyById(fontName)
            ?: DumpFontUsageEntity(fontName, 0)
        database.surveyRepository().saveSurvey(
            storedObject.copy(keystrokesFont = storedObject.keystrokesFont + 1)
        )
    }

}
