/*
 * Repository for app keystrokes that wraps storage calls into Result values through safeRead and
 * safeWrite, tagged WARNING and KEYSTROKES. The work itself is delegated to extensions in this
 * package, which cast dataSource to RoomKeystrokesByAppStorage.
 */
package data.keystrokes

import app.ads.port.KeystrokesByAppStorage as AppKeystrokesDataSource
import app.analytics.events.DumpAppUsage
import domain.keystrokes.KeystrokesByAppRepository
import app.result.Result
import fonts.error.FontsError
import java.util.Date
import repository2.safeRead
import repository2.safeWrite

open class KeystrokesByAppRepositoryImpl(val dataSource: AppKeystrokesDataSource) : KeystrokesByAppRepository {
    override suspend fun lastAppDumpDate(): Result<FontsError, Date?> =
        safeRead(FontsError.Severity.WARNING, FontsError.Category.KEYSTROKES) { getLastDumpDate() }

    /**
     * usageMapper is handed the stored app usage list and returns a Date. The dump and reset run
     * in one Room transaction.
     */
    override suspend fun dumpAppUsage(usageMapper: (List<DumpAppUsage>) -> Date): Result<FontsError, Unit> =
        safeWrite(FontsError.Severity.WARNING, FontsError.Category.KEYSTROKES) { useDumpAppUsageListAndReset(usageMapper) }
}
