package prefs.store

import android.content.SharedPreferences
import androidx.datastore.core.DataMigration

class PreferenceStore<T>(
  prefsFactory: () -> SharedPreferences,
  val shouldMigrate: suspend (oldRecord: T) -> Boolean,
  val migrate: suspend (access: PrefsAccess, oldRecord: T) -> T
) :
  DataMigration<T> {

  /**
   * The factory runs only when a migration first needs the preferences, never for
   * shouldMigrate checks.
   */
  private val prefs by lazy(prefsFactory)

  override suspend fun shouldMigrate(oldRecord: T): Boolean {
    return shouldMigrate.invoke(oldRecord)
  }

  override suspend fun migrate(oldRecord: T): T {
    val access = PrefsAccess(prefs)
    return migrate.invoke(access, oldRecord)
  }

  override suspend fun cleanUp() {}
}
