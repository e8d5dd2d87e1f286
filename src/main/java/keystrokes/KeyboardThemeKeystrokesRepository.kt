package keystrokes

import app.analytics.events.DumpKeyboardThemeUsage
import app.result.Result
import fonts.error.FontsError
import java.util.Date

/**
 * Keystrokes counted per keyboard theme, dumped once in a while.
 */
interface KeyboardThemeKeystrokesRepository {
    /** Null when nothing was dumped yet. */
    suspend fun lastThemeDumpDate(): Result<FontsError, Date?>

    /** Hands the counts to [usageMapper], then clears them and stores the date it returns. */
    suspend fun dumpKeyboardThemeUsage(usageMapper: (List<DumpKeyboardThemeUsage>) -> Date): Result<FontsError, Unit>
}
