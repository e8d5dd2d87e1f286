/*
 * Either repeat with a delayConditioner value or stop; StopStrategy, typed Nothing, fits any
 * RetryStrategy.
 */
package app.flow

sealed class RetryStrategy<out T> {
    data class RepeatStrategy<T>(val delayConditioner: T) : RetryStrategy<T>() {
        override fun toString(): String = "Repeat(delayConditioner=$delayConditioner)"
    }

    object StopStrategy : RetryStrategy<Nothing>()
}
