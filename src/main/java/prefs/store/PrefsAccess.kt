package prefs.store

import android.content.SharedPreferences

/**
 * Wraps the preferences handed to each migrate call; one is created per call.
 */
class PrefsAccess(
  val prefs: SharedPreferences,
) {
  val keys: Set<String>? = null
}
