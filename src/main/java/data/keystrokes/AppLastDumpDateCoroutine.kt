/*
 * Reads the last app-usage dump date, which works only with a Room-backed app keystroke storage.
 */
package data.keystrokes

import fonts.usage.RoomKeystrokesByAppStorage
import java.util.Date

suspend fun KeystrokesByAppRepositoryImpl.getLastDumpDate(): Date? {
    return (dataSource as RoomKeystrokesByAppStorage).getLastDumpDate()
}
