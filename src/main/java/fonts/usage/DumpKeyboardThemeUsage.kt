package fonts.usage

import java.util.Date
import usage.dump.DumpDateEntity
import usage.dump.DumpType

class DumpKeyboardThemeUsage(
    private val transform: (activeKeyboardThemes: List<AbstractKeyboardTheme>) -> Date,
    private val dataSource: RoomKeystrokesByKeyboardThemeStorage,
) {
    suspend operator fun invoke() {
        val logs = dataSource.db.keyboardThemeUsageDao().getAll()
        val currentKeyboardTheme =
            logs.map {
                AbstractKeyboardTheme(keyboardThemeName = it.keyboardThemeName, keystrokesCount = it.keystrokesCount)
            }
        val decompressedKeystrokes = transform.invoke(currentKeyboardTheme)
        // Cleared only after transform returns, so a throwing transform leaves the logs in place.
        // The returned Date is saved as the DumpByKeyboardTheme dump.
        dataSource.db.keyboardThemeUsageDao().clear()
        dataSource.db.keyboardSettingsRepository().saveSettings(
            DumpDateEntity(
                date = decompressedKeystrokes,
                type = DumpType.DumpByKeyboardTheme,
            ),
        )
    }
}
