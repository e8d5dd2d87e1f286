package app.result

import kotlin.coroutines.cancellation.CancellationException

/**
 * Either a value of type [T] or an error of type [E]. The error comes first in the type arguments.
 */
sealed class Result<out E, out T> {

    data class Success<out T>(val value: T) : Result<Nothing, T>()

    data class Failure<out E>(val error: E) : Result<E, Nothing>()

    /** Keeps a success as it is and turns the error of a failure with [transform]. */
    inline fun <F> mapError(transform: (E) -> F): Result<F, T> = when (this) {
        is Success -> this
        is Failure -> Failure(transform(error))
    }

    /** Runs [block] with the error of a failure; a success is left alone. */
    inline fun onFailure(block: (E) -> Unit) {
        if (this is Failure) block(error)
    }

    /** The value of a success; for a failure, [block] runs with the error and must leave. */
    inline fun onFailureOrDivertSuccess(block: (E) -> Nothing): T = when (this) {
        is Success -> value
        is Failure -> block(error)
    }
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
