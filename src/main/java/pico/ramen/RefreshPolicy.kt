package pico.ramen

/**
 * Expresses the update wish of the consumer.
 */
internal sealed class RefreshPolicy {

    /**
     * Polls the data source on a regular basis.
     */
    data class Polling(val delayBetweenPollsInMillis: Long = 6000L) : RefreshPolicy()

    /**
     * Fetches the data when the [Flow] is triggered.
     */
    data class OnDemand(
        val defaultDelayInMillis: Long = 6000L,
        val initialBackoffDelayInMillis: Long = 2000L,
        val maxBackoffDelayInMillis: Long = 7200000L,
        val backoffMultiplier: Double = 2.0,
    ) : RefreshPolicy()
}
