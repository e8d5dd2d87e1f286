/*
 * Filters debug events before logging. Some category combinations go straight to the delegate. All
 * other events follow the inherited priority: they are logged at once, dropped, or buffered up to
 * a cap.
 */
package app.logging

import app.debugevent.BaseDebugEvent
import if_.BaseEventLogger
import logging.LogEvent as DebugEvent

class DebugEventLogger(private val delegate: BaseDebugEvent) : BaseEventLogger(delegate) {

  /**
   * Events that arrive while the buffer already holds ten are discarded, and the older ones are
   * kept.
   */
  private val maxBufferSize = 10

  override fun log(debugEvent: DebugEvent) {
    // Selected events go straight to the delegate; the rest follow the current priority.
    if (!debugEvent.categories.contains("ramen") && (debugEvent.categories.contains("user_daily_activation") ||
          debugEvent.categories.contains("error") ||
          debugEvent.categories.contains("app_setup")) ||
      debugEvent.categories.contains("ramen") && (debugEvent.categories.containsAll(listOf("legal", "error")) ||
          debugEvent.categories.containsAll(listOf("monopoly", "failed")) ||
          debugEvent.categories.containsAll(listOf("monopoly", "subscription", "details", "notFound")) ||
          debugEvent.categories.containsAll(listOf("pico", "error")) ||
          debugEvent.categories.containsAll(listOf("pico", "actor", "userAdditionalInfo", "exceptionThrown")) ||
          debugEvent.categories.containsAll(listOf("setup")) ||
          debugEvent.categories.containsAll(listOf("idsReady", "failed")) ||
          debugEvent.categories.containsAll(listOf("updateSecurityProvider")))
    ) {
      // For example, categories {"ramen","pico","error"} match the pico pair, and {"error"} alone
      // matches the non-ramen branch, so both bypass the priority.
      delegate.log(debugEvent)
    } else {
      when (priority) {
        BaseEventLogger.Priority.Immediate -> logger.log(debugEvent)
        BaseEventLogger.Priority.Drop -> Unit
        BaseEventLogger.Priority.Buffered -> {
          // The mutex makes the size check and the add one step.
          synchronized(mutex) {
            if (buffer.size < maxBufferSize) {
              buffer.add(debugEvent)
            }
          }
        }
      }
    }
  }

  companion object
}
