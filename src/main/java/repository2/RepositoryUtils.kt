package repository2

import app.result.AsyncResults
import app.result.Result
import fonts.error.FontsError

/**
 * Any throwable from operation becomes a FontsError with the given severity and category, a fixed code
 * of 2, and the original kept as cause.
 */
suspend fun <T> safeRead(
    severity: FontsError.Severity,
    category: FontsError.Category,
    operation: suspend (Unit) -> T
): Result<FontsError, T> {
    return when (val result = AsyncResults.runCatching {
        operation(Unit)
    }) {
        is Result.Failure -> {
            val error = result.error
            Result.Failure(FontsError(severity, category, 2, message = error.message, throwable = error))
        }
        is Result.Success -> result
    }
}

/**
 * Same wrapping as safeRead, for blocks that return nothing.
 */
suspend fun safeWrite(
    severity: FontsError.Severity,
    category: FontsError.Category,
    operation: suspend (Unit) -> Unit
): Result<FontsError, Unit> {
    return when (val result = AsyncResults.runCatching {
        operation(Unit)
    }) {
        is Result.Failure -> {
            val error = result.error
            Result.Failure(FontsError(severity, category, 2, message = error.message, throwable = error))
        }
        is Result.Success -> result
    }
}
