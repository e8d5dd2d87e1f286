/*
 * Wraps a suspending storage read or write. Any failure reported by AsyncResults.runCatching is
 * turned into a StorageError, and a success is returned unchanged.
 */
package storage

import app.result.AsyncResults
import app.result.Result
import storageerror.StorageError

@Suppress("TooGenericExceptionCaught")
public suspend fun <T> safeRead(
    file: StorageError.Severity,
    operation: StorageError.Category,
    block: suspend () -> T,
): Result<StorageError, T> {
    // A failure becomes a StorageError carrying the given severity and category, a fixed 2, the
    // failure's message and the original error.
    return when (val outcome = AsyncResults.runCatching { block() }) {
        is Result.Failure -> Result.Failure(
            StorageError(
                file,
                operation,
                2,
                outcome.error.message,
                outcome.error,
            ),
        )
        is Result.Success -> outcome
    }
}

@Suppress("TooGenericExceptionCaught")
public suspend fun safeWrite(
    file: StorageError.Severity,
    operation: StorageError.Category,
    block: suspend () -> Unit,
): Result<StorageError, Unit> {
    // This uses the same mapping as safeRead, limited to Unit.
    return when (val outcome = AsyncResults.runCatching { block() }) {
        is Result.Failure -> Result.Failure(
            StorageError(
                file,
                operation,
                2,
                outcome.error.message,
                outcome.error,
            ),
        )
        is Result.Success -> outcome
    }
}
