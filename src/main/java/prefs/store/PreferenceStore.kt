package prefs.store

import android.content.SharedPreferences
import migration.RecordMigration

class PreferenceStore<T>(
  prefsFactory: () -> SharedPreferences,
  val shouldMigrate: suspend (oldRecord: T) -> Boolean,
  val migrate: suspend (access: PrefsAccess, oldRecord: T) -> T
) :
  RecordMigration<T> {

  /**
   * The factory runs only when a migration first needs the preferences, never for
   * isMigrationNeeded checks.
   */
  private val prefs by lazy(prefsFactory)

  override suspend fun isMigrationNeeded(oldRecord: T): Boolean {
    return shouldMigrate(oldRecord)
  }

  override suspend fun migrateRecord(oldRecord: T): T {
    val access = PrefsAccess(prefs)
    return migrate(access, oldRecord)
  }

  override fun cleanUp() {}
}
