package data.repository

import app.pico.PicoItem
import app.result.Result
import sync.SyncError

/**
 * Suspending download and upload of PicoItem lists, each reporting its outcome as a Result typed
 * with SyncError.
 */
interface SyncRepository {
        suspend fun download(): Result<SyncError, List<PicoItem>>
        suspend fun upload(items: Collection<PicoItem>) : Result<SyncError, Unit>
}
