/*
 * Two-case result: Success carries a value, and Failure wraps a NetworkError.
 */
package result

import com.dormevan.base.networking.NetworkError

sealed class Result<T, E> {

    class Success<T, E>(val value: T) : Result<T, E>()
    class Failure<T, E>(val error: NetworkError<E>) : Result<T, E>()

}
