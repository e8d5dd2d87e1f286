/*
 * Declares a suspending store of debug events that loads them from a minimum millisecond timestamp
 * and saves a collection, with DebugError failures.
 */
package app.userinfo

import app.debugdata.DebugError
import app.result.Result
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent

interface DebugEventStore {
    suspend fun loadDebugEvents(minTimeStampMillis: Long): Result<DebugError, List<CompleteDebugEvent>>
    suspend fun storeDebugEvents(events: Collection<CompleteDebugEvent>): Result<DebugError, Unit>
}
