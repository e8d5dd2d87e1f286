/*
 * Sends a subscription_started event to Firebase Analytics when the Analytics interface reports
 * that a subscription began.
 */
package analytics2

import analytics.Analytics
import android.content.Context
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class SubscriptionAnalytics(context: Context) : Analytics {
    /**
     * Fetched lazily, on the first event.
     */
    private val analytics by lazy { Firebase.analytics }
    override fun trackSubscriptionStarted() {
        // The builder block is empty, so the event carries no parameters.
        analytics.logEvent(
            "subscription_started",
        ) {}
    }
}
