/*
 * Reads the last theme dump date, and requires Room-backed theme storage as store.
 */
package data.keystrokes

import fonts.usage.RoomKeystrokesByKeyboardThemeStorage
import java.util.Date

suspend fun KeystrokesSource.getLastDumpDate(): Date? {
    return (store as RoomKeystrokesByKeyboardThemeStorage).getLastDumpDate()
}
