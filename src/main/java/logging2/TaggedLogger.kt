package logging2

import logging.DebugEvent
import logging.DebugLogger

public class TaggedLogger(
    private val delegate: DebugLogger,
    public val tags: List<String>,
) : DebugLogger() {

    /**
     * Tags come before the event's own categories; duplicates are kept.
     */
    override fun log(debugEvent: DebugEvent) {
        delegate.log(
            debugEvent.copy(
                categories = tags.plus(
                    debugEvent.categories,
                ),
            ),
        )
    }
}
