/*
 * Runs the keyboard theme usage dump inside one Room transaction, handing the same transform and
 * the Room-backed store to the fonts.usage dump.
 */
package data.keystrokes

import androidx.room.withTransaction
import fonts.usage.RoomKeystrokesByKeyboardThemeStorage
import java.util.Date
import app.analytics.events.DumpKeyboardThemeUsage as KeyboardThemeUsage

class DumpKeyboardThemeUsage(
    private val source: KeystrokesSource,
    private val transform: (List<KeyboardThemeUsage>) -> Date
) {
    suspend operator fun invoke() {
        // This cast throws ClassCastException if the store is any other storage implementation.
        val store = source.store as RoomKeystrokesByKeyboardThemeStorage
        store.database.withTransaction {
            fonts.usage.DumpKeyboardThemeUsage(
                transform = transform,
                dataSource = store
            )()
        }
    }
}
