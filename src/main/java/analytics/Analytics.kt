package analytics

/**
 * The app's subscription analytics: told of each subscription that starts.
 */
interface Analytics {
    /** A new subscription started: its purchase was verified by the server. */
    fun trackSubscriptionStarted()
}
