package app.oracle.check

import app.result.Result
import y7.OracleUserState

interface PendingResultSource {
    /**
     * Suspending, so callers must be in a coroutine; it yields OracleUserState or Boolean.
     */
    suspend fun fetchResult(): Result<OracleUserState, Boolean>
}
