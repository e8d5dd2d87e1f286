package app.themes

import kotlinx.coroutines.delay

/**
 * Runs an action again, with a growing pause, while its result is not accepted.
 */
object RetryUtils {

    /**
     * Runs [check] at most [times] times, stopping at the first result that [predicate] accepts.
     * The first pause is [initialDelay] ms and doubles after each attempt. The last result is
     * returned either way.
     */
    suspend fun <T> retry(
        times: Int,
        initialDelay: Long,
        check: suspend () -> T,
        predicate: (T) -> Boolean,
    ): T {
        var pause = initialDelay
        repeat(times - 1) {
            val result = check()
            if (predicate(result)) return result
            delay(pause)
            pause *= 2
        }
        return check()
    }
}
