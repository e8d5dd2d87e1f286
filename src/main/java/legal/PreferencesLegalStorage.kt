/*
 * Persists the dismissed terms versions as one string set in private shared preferences. Each call
 * runs on the IO dispatcher, and the writing calls commit synchronously and turn commit's boolean
 * into Success or Failure.
 */
package legal

import android.content.Context
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the terms-of-service versions whose notice the user dismissed in the app's private
 * preferences, so the notice for such a version is not shown again.
 */
class PreferencesLegalStorage(context: Context) : LegalStorage {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override suspend fun storeNotificationDismissal(userKey: String): Result<Unit, Unit> =
        withContext(Dispatchers.IO) {
            // The + operator builds a new set, so the set returned by getStringSet is left
            // unmodified. A missing key reads as empty, so the first dismissal stores a set with
            // one element.
            val versions = preferences.getStringSet(KEY_DISMISSED_VERSIONS, null).orEmpty() + userKey
            if (preferences.edit().putStringSet(KEY_DISMISSED_VERSIONS, versions).commit()) {
                Result.Success(Unit)
            } else {
                Result.Failure(Unit)
            }
        }

    override suspend fun hasAcceptedVersion(userKey: String): Boolean =
        withContext(Dispatchers.IO) {
            // True when the key was stored by storeNotificationDismissal and has not been cleared
            // since.
            userKey in preferences.getStringSet(KEY_DISMISSED_VERSIONS, null).orEmpty()
        }

    override suspend fun clearHistory(): Result<Unit, Unit> =
        withContext(Dispatchers.IO) {
            // Removing the key drops every stored version at once.
            if (preferences.edit().remove(KEY_DISMISSED_VERSIONS).commit()) {
                Result.Success(Unit)
            } else {
                Result.Failure(Unit)
            }
        }

    private companion object {
        const val PREFERENCES_NAME = "legal"
        const val KEY_DISMISSED_VERSIONS = "dismissed_tos_versions"
    }
}
