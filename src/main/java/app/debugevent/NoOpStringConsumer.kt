/*
 * Accepts a string and discards it, for callers that need a sink.
 */
package app.debugevent

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        /* no-op */
    }
}
