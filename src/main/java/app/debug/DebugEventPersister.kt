/*
 * Suspending contract for storing a completed debug event, reporting failures as a DebugError
 * result.
 */
package app.debug

import app.debugdata.DebugError
import app.result.Result
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent

interface DebugEventPersister {
  suspend fun persist(event: CompleteDebugEvent): Result<DebugError, Unit>
}
