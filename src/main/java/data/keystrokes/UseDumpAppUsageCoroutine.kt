/*
 * Runs the app usage dump-and-reset continuation inside one Room transaction on the storage's
 * database, so a failure rolls back the read and the reset together.
 */
package data.keystrokes

import androidx.room.withTransaction
import app.analytics.events.DumpAppUsage
import fonts.usage.RoomKeystrokesByAppStorage
import fonts.usage.UseDumpAppUsageListAndResetContinuation
import java.util.Date

suspend fun KeystrokesByAppRepositoryImpl.useDumpAppUsageListAndReset(usageMapper: (List<DumpAppUsage>) -> Date) {
    val dataSource = dataSource as RoomKeystrokesByAppStorage
    dataSource.database.withTransaction { UseDumpAppUsageListAndResetContinuation(usageMapper, dataSource).invokeSuspend() }
}
