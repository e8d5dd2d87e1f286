/*
 * Turns stored per-theme keystroke counts into a dump. Every stored row becomes a usage event, and
 * the whole list goes to transform, which returns a Date. The rows are cleared only after
 * transform returns, and that date is then saved with the keyboard-theme dump type.
 */
package fonts.usage

import app.analytics.events.DumpKeyboardThemeUsage as KeyboardThemeUsage
import java.util.Date
import usage.dump.DumpDateEntity
import usage.dump.DumpType

class DumpKeyboardThemeUsage(
    private val transform: (activeKeyboardThemes: List<KeyboardThemeUsage>) -> Date,
    private val dataSource: RoomKeystrokesByKeyboardThemeStorage,
) {
    suspend operator fun invoke() {
        val logs = dataSource.database.userRepository().getUsers()
        val currentKeyboardTheme =
            logs.map {
                KeyboardThemeUsage(keyboardThemeName = it.keyboardThemeName, keystrokesCount = it.keystrokesCount)
            }
        val decompressedKeystrokes = transform.invoke(currentKeyboardTheme)
        // If transform throws, this clear and the save below never run, so the counts stay stored.
        dataSource.database.userRepository().clearUsers()
        dataSource.database.dumpDateDao().saveSettings(
            DumpDateEntity(
                dumpDate = decompressedKeystrokes,
                dumpType = DumpType.DumpByKeyboardTheme,
            ),
        )
    }
}
