/*
 * Fans each analytics event out to every injected EventHandler by calling handleEvent on each one.
 */
package app.logging

import app.events.EventHandler
import app.logging.EventLogger
import javax.inject.Inject
import app.analytics.events.AnalyticsEvent

class CompositeLogger @Inject constructor(
  private val loggerDelegates: @JvmSuppressWildcards Set<EventHandler>,
) : EventLogger {
  override fun log(event: AnalyticsEvent) {
    loggerDelegates.forEach { it.handleEvent(event) }
  }
}
