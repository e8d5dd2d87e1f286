/*
 * Suspending store addressed by DataStore Preferences keys; every operation returns a Result that
 * carries a Throwable on failure, and a successful get may still hold null.
 */
package app.ralvidex.data

import androidx.datastore.preferences.core.Preferences.Key
import app.result.Result

interface SuspendingKeyValueStore {

    suspend fun <T> put(key: Key<T>, data: T): Result<Throwable, Unit>

    suspend fun <T> get(key: Key<T>): Result<Throwable, T?>

    suspend fun <T> remove(key: Key<T>): Result<Throwable, Unit>
}
