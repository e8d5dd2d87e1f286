/*
 * Repository for font keystrokes that wraps storage calls into Result values through safeRead and
 * safeWrite, tagged WARNING and KEYSTROKES. The work itself is delegated to extensions in this
 * package, which cast dataSource to RoomKeystrokesByFontStorage.
 */
package data.keystrokes

import app.ads.port.KeystrokesByFontStorage as FontKeystrokesDataSource
import app.analytics.events.DumpFontUsage
import domain.keystrokes.KeystrokesByFontRepository
import app.result.Result
import fonts.error.FontsError
import java.util.Date
import repository2.safeRead
import repository2.safeWrite

open class KeystrokesByFontRepositoryImpl(val dataSource: FontKeystrokesDataSource) : KeystrokesByFontRepository {
    override suspend fun lastFontDumpDate(): Result<FontsError, Date?> =
        safeRead(FontsError.Severity.WARNING, FontsError.Category.KEYSTROKES) { getLastDumpDate() }

    /**
     * usageMapper is handed the stored font usage list and returns a Date. The dump and reset run
     * in one Room transaction.
     */
    override suspend fun dumpFontUsage(usageMapper: (List<DumpFontUsage>) -> Date): Result<FontsError, Unit> =
        safeWrite(FontsError.Severity.WARNING, FontsError.Category.KEYSTROKES) { useDumpFontUsageListAndReset(usageMapper) }
}
