/*
 * Compares the input-method packages enabled now with the set stored before. It logs any packages
 * not seen before and saves the merged set.
 */
package app.startup

import app.ads.port.EnabledKeyboardsRepository
import app.logging.EventLogger
import app.analytics.events.AnalyticsEvent
import app.solnoro.EnabledInputMethodsProvider

class EnabledKeyboardsInfoStoreAndLogHelper(
  private val enabledKeyboardsInfoProvider: EnabledInputMethodsProvider,
  private val enabledKeyboardsRepository: EnabledKeyboardsRepository,
  private val eventLogger: EventLogger,
) {

  suspend fun storeAndLogEnabledKeyboards() {
    val currentKeyboards = enabledKeyboardsInfoProvider.getEnabledInputMethodPackages().toSet()
    val storedKeyboards = enabledKeyboardsRepository.getEnabledKeyboards().toSet()

    // Only additions count. With current {a, b} and stored {a, c}, the difference is {b}, while a
    // removal alone leaves it empty, so nothing is logged or saved.
    val difference = currentKeyboards - storedKeyboards

    if (difference.isNotEmpty()) {
      val keyboardsToLog = difference.toList()
      // The union keeps removed keyboards, so the stored set never shrinks. In the example it
      // becomes [a, b, c].
      val keyboardsToStore = (currentKeyboards + storedKeyboards).toList()
      // If nothing was stored yet, the new packages are logged as an initial list, otherwise as a
      // change.
      if (storedKeyboards.isEmpty()) {
        eventLogger.log(AnalyticsEvent.InitKeyboardList(keyboardsToLog))
      } else {
        eventLogger.log(AnalyticsEvent.ChangeKeyboardList(keyboardsToLog))
      }
      enabledKeyboardsRepository.setEnabledKeyboards(keyboardsToStore)
    }
  }
}
