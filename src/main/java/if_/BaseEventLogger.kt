package if_

import analytics.AnalyticsParams
import logging.DebugLogger
import logging.LogEvent

/**
 * Debug logger whose events reach [logger] according to [priority]. Until a level is set, events
 * wait in [buffer].
 */
abstract class BaseEventLogger(protected val logger: DebugLogger) : DebugLogger() {

    enum class Priority {
        Immediate,
        Drop,
        Buffered,
    }

    @Volatile
    protected var priority: Priority = Priority.Buffered
        private set

    protected val mutex = Any()

    protected val buffer = mutableListOf<LogEvent>()

    val completableEvents = CompletableEvents()

    /**
     * 1 sends events at once (the buffered ones first), 2 drops them with the buffer, 3 buffers
     * them. Other values are ignored.
     */
    fun setLevel(level: Int) {
        val newPriority = when (level) {
            1 -> Priority.Immediate
            2 -> Priority.Drop
            3 -> Priority.Buffered
            else -> return
        }
        val pending = synchronized(mutex) {
            priority = newPriority
            when (newPriority) {
                Priority.Immediate -> buffer.toList().also { buffer.clear() }
                Priority.Drop -> emptyList<LogEvent>().also { buffer.clear() }
                Priority.Buffered -> emptyList()
            }
        }
        pending.forEach { logger.log(it) }
    }

    /**
     * Steps of an event that completes later. Each step is logged with its status as an extra tag
     * and the shared id as the "id" attribute.
     */
    inner class CompletableEvents {
        fun pending(event: LogEvent, id: String?) = logStep(event, "pending", id)

        fun completed(event: LogEvent, id: String?) = logStep(event, "completed", id)

        fun cancelled(event: LogEvent, id: String?) = logStep(event, "cancelled", id)

        fun failed(event: LogEvent, id: String?) = logStep(event, "failed", id)

        private fun logStep(event: LogEvent, status: String, id: String?) {
            val idParams = AnalyticsParams().apply { if (id != null) putString("id", id) }
            log(event.copy(tags = event.tags + status, attributes = event.attributes + idParams))
        }
    }
}
