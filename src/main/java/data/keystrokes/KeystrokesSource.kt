/*
 * Adapts a keystrokes store to the local dump repository interface. It wraps each read or write in
 * safeRead or safeWrite, tagged warning severity and keystrokes category, so each call returns a
 * FontsError Result.
 */
package data.keystrokes

import app.ads.port.KeystrokesByKeyboardThemeStorage as KeystrokesStore
import app.analytics.events.DumpKeyboardThemeUsage as KeyboardThemeUsage
import app.result.Result
import fonts.error.FontsError
import java.util.Date
import keystrokes.KeyboardThemeKeystrokesRepository as LocalDumpSource
import repository2.safeRead
import repository2.safeWrite

class KeystrokesSource(val store: KeystrokesStore) : LocalDumpSource {
    override suspend fun lastThemeDumpDate(): Result<FontsError, Date?> =
        safeRead(FontsError.Severity.WARNING, FontsError.Category.KEYSTROKES) { getLastDumpDate() }

    /**
     * This source is passed whole to DumpKeyboardThemeUsage, which casts its store to the Room
     * implementation to open the transaction.
     */
    override suspend fun dumpKeyboardThemeUsage(usageMapper: (List<KeyboardThemeUsage>) -> Date): Result<FontsError, Unit> =
        safeWrite(FontsError.Severity.WARNING, FontsError.Category.KEYSTROKES) { DumpKeyboardThemeUsage(this, usageMapper)() }
}
