package app.logging

import app.analytics.events.AnalyticsEvent

/**
 * Receives the app's analytics events; [CompositeLogger] hands each one to every delegate.
 */
interface EventLogger {
    fun log(event: AnalyticsEvent)
}
