/*
 * Runs startup work when the keyboard starts, as one coroutine in the injected scope, so the
 * caller does not wait for it. Inside it, daily dump usage is logged first. Storage is then
 * initialised: enabled keyboards are recorded, migration runs, and settings and languages are
 * stored and logged. Last, the cached launcher list is cleared, and each suspend step finishes
 * before the next begins.
 */
package app.startup

import app.launchers.CachedLauncherListProvider
import app.logging.daily.DailyDumpLogHelper
import app.logging.handlers.StartHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import migration.MigrationHandler

class AppAndKeyboardStartHandler(
  private val userSettingsStoreAndLogHelper: UserSettingsStoreAndLogHelper,
  private val enabledKeyboardsInfoStoreAndLogHelper: EnabledKeyboardsInfoStoreAndLogHelper,
  private val dailyDumpLogHelper: DailyDumpLogHelper,
  private val migrationHelper: MigrationHandler,
  private val cachedLauncherListProvider: CachedLauncherListProvider,
  private val coroutineScope: CoroutineScope,
) : StartHandler {

  override fun handleKeyboardStart() {
    // An exception thrown by any step ends this coroutine, so the steps after it are skipped.
    coroutineScope.launch {
      dailyDumpLogHelper.logDailyDumpUsage()
      handleStorageInit()
      cachedLauncherListProvider.clearItems()
    }
  }

  private suspend fun handleStorageInit() {
    enabledKeyboardsInfoStoreAndLogHelper.storeAndLogEnabledKeyboards()
    migrationHelper.handleMigration()
    userSettingsStoreAndLogHelper.storeAndLogGardaZoEnabled()
    userSettingsStoreAndLogHelper.storeAndLogLanguagesInit()
  }

}
