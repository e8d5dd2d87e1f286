package app.events

import app.analytics.events.AnalyticsEvent

/**
 * One delegate of the event logger; it decides itself which events it acts on.
 */
interface EventHandler {
    fun handleEvent(event: AnalyticsEvent)
}
