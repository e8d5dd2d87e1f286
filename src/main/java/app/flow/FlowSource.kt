/*
 * A source whose suspending produce call returns a RetryStrategy of T.
 */
package app.flow

public interface FlowSource<out T> {
    public suspend fun produce(): RetryStrategy<T>
}
