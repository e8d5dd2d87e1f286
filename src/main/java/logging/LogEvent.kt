package logging

import analytics.AnalyticsParams

/**
 * One debug log entry. Its tags (also read as [categories]) decide where it goes.
 */
data class LogEvent(
    val level: Level = Level.INFO,
    val tags: List<String>,
    val message: String? = null,
    val attributes: AnalyticsParams = AnalyticsParams(),
    val timestamp: Long = System.currentTimeMillis(),
) {
    val categories: List<String>
        get() = tags

    /** The tags joined by "_", naming the event in log lines. */
    val name: String
        get() = tags.joinToString("_")

    enum class Level {
        INFO,
        WARNING,
        ERROR,
        CRITICAL,
    }
}
