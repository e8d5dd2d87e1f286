/*
 * Runs the font usage dump-and-reset continuation inside one Room transaction on the storage's
 * database, so a failure rolls back the read and the reset together.
 */
package data.keystrokes

import androidx.room.withTransaction
import app.analytics.events.DumpFontUsage
import fonts.usage.RoomKeystrokesByFontStorage
import fonts.usage.UseDumpFontUsageListAndResetContinuation
import java.util.Date

suspend fun KeystrokesByFontRepositoryImpl.useDumpFontUsageListAndReset(usageMapper: (List<DumpFontUsage>) -> Date) {
    val dataSource = dataSource as RoomKeystrokesByFontStorage
    dataSource.database.withTransaction { UseDumpFontUsageListAndResetContinuation(usageMapper, dataSource).invokeSuspend() }
}
