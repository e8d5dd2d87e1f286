package app.data.store

import androidx.datastore.core.DataStore

/**
 * Updates the data of this [DataStore] by applying [transform] to the current data.
 */
private suspend fun <T> DataStore<T>.eitherUpdateCollector(transform: suspend (t: T) -> T) =
    updateData { transform(it) }
