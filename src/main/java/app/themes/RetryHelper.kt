package app.themes

/**
 * Runs an action again while its result is not a success.
 */
object RetryHelper {

    /**
     * Runs [action] once and up to [retries] more times, stopping at the first result that
     * [onSuccess] accepts. Each failed attempt that is followed by another is passed to
     * [onFailure]; the last result is returned either way.
     */
    suspend fun <R> retry(
        retries: Int,
        onSuccess: (R) -> Boolean,
        action: suspend () -> R,
        onFailure: (R) -> Unit
    ): R {
        repeat(retries) {
            val result = action()
            if (onSuccess(result)) return result
            onFailure(result)
        }
        return action()
    }
}
