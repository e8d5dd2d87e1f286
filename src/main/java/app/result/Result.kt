package app.result

import kotlin.coroutines.cancellation.CancellationException

/**
 * Either a value of type [T] or an error of type [E]. The error comes first in the type arguments.
 */
sealed class Result<out E, out T> {

    data class Success<out T>(val value: T) : Result<Nothing, T>()

    data class Failure<out E>(val error: E) : Result<E, Nothing>()
}

/** The value of a success, or null for a failure. */
fun <T> Result<*, T>.getOrNull(): T? = when (this) {
    is Result.Success -> value
    is Result.Failure -> null
}

object AsyncResults {

    /**
     * Runs [block] and wraps what it returns in a success, or what it throws in a failure.
     * Cancellation of the calling coroutine is rethrown, not wrapped.
     */
    inline fun <T> runCatching(block: () -> T): Result<Throwable, T> = try {
        Result.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.Failure(e)
    }

    /** The value of a success, or null for a failure. */
    fun <T> getOrNull(result: Result<*, T>): T? = result.getOrNull()
}
