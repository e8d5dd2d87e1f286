/*
 * Wraps the SharedPreferences that PreferenceStore passes to each migrate callback.
 */
package prefs.store

import android.content.SharedPreferences

class PrefsAccess(
  val sharedPreferences: SharedPreferences,
) {
  val keySet: Set<String>? = null
}
