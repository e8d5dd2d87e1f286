/*
 * Decorator that forwards each event to a delegate with extra tags.
 */
package logging2

import logging.LogEvent as DebugEvent
import logging.DebugLogger

public class TaggedLogger(
    private val delegate: DebugLogger,
    public val tags: List<String>,
) : DebugLogger() {

    /**
     * The event's tags become these tags followed by its categories, so [net] with [http] gives
     * [net, http].
     */
    override fun log(debugEvent: DebugEvent) {
        delegate.log(
            debugEvent.copy(
                tags = tags.plus(
                    debugEvent.categories,
                ),
            ),
        )
    }
}
