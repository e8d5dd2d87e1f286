package domain.keystrokes

import app.analytics.events.DumpFontUsage
import app.result.Result
import fonts.error.FontsError
import java.util.Date

/**
 * Keystrokes counted per font, dumped once in a while.
 */
interface KeystrokesByFontRepository {
    /** Null when nothing was dumped yet. */
    suspend fun lastFontDumpDate(): Result<FontsError, Date?>

    /** Hands the counts to [usageMapper], then clears them and stores the date it returns. */
    suspend fun dumpFontUsage(usageMapper: (List<DumpFontUsage>) -> Date): Result<FontsError, Unit>
}
