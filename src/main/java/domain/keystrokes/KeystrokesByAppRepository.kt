package domain.keystrokes

import app.analytics.events.DumpAppUsage
import app.result.Result
import fonts.error.FontsError
import java.util.Date

/**
 * Keystrokes counted per app, dumped once in a while.
 */
interface KeystrokesByAppRepository {
    /** Null when nothing was dumped yet. */
    suspend fun lastAppDumpDate(): Result<FontsError, Date?>

    /** Hands the counts to [usageMapper], then clears them and stores the date it returns. */
    suspend fun dumpAppUsage(usageMapper: (List<DumpAppUsage>) -> Date): Result<FontsError, Unit>
}
