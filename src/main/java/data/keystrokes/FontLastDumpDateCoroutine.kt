/*
 * Reads the last font-usage dump date, which works only with a Room-backed font keystroke storage.
 */
package data.keystrokes

import fonts.usage.RoomKeystrokesByFontStorage
import java.util.Date

suspend fun KeystrokesByFontRepositoryImpl.getLastDumpDate(): Date? {
    return (dataSource as RoomKeystrokesByFontStorage).getLastDumpDate()
}
