/*
 * Stores and reads single preference values in a Preferences DataStore, turning errors into Result
 * failures instead of exceptions. Writes wrap a per-key edit (remove or set) in EitherEditAction,
 * which copies the current snapshot into a mutable one, applies the edit and hands the copy back
 * to updateData. Reads wrap the data flow in EitherFlow, turn flow errors into failures, map each
 * snapshot to the key's value through MappedFlow and take only the first result.
 */
package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.data.store.EitherFlow
import app.result.Result
import app.result.AsyncResults
import app.ralvidex.data.SuspendingKeyValueStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class FontsPreferencesDataStoreImpl(val datastore: DataStore<Preferences>): SuspendingKeyValueStore {


    override suspend fun <T> remove(key: Preferences.Key<T>): Result<Throwable, Unit> {
        // Failures of the update are returned as a failure result instead of being thrown
        return AsyncResults.runCatching {
            // updateData commits the returned MutablePreferences as one atomic change; the new
            // Preferences it yields are dropped below and replaced by Unit.
            datastore.updateData(EitherEditAction(ClearKeyAction(key)::invoke)::invoke)
        }
            .run {
                when(this){
                    is Result.Failure -> this
                    is Result.Success -> {
                        Result.Success(Unit)
                    }
                }
            }
    }

    override suspend fun <T> put(key: Preferences.Key<T>, it: T): Result<Throwable, Unit> {
        return AsyncResults.runCatching {
            datastore.updateData(EitherEditAction(SaveKeyAction(key ,it)::invoke)::invoke)
        }
            .run {
                when(this){
                    is Result.Failure -> this
                    is Result.Success -> {
                        // Whatever updated snapshot is returned is ignored, so any success becomes
                        // Unit.
                        when (val value = this.value) {
                            else -> Result.Success(Unit)
                        }
                    }
                }
            }
    }

    override suspend fun <T> get(key: Preferences.Key<T>): Result<Throwable, T?> {
        val datastore :DataStore<Preferences>  = this@FontsPreferencesDataStoreImpl.datastore
        val dataFlow = EitherFlow<Preferences>(datastore.data)
        val eitherDataFlow: Flow<Result<Throwable, Preferences>> = dataFlow
        // Errors of the underlying data flow are emitted as failure results
        val safeFlow: Flow<Result<Throwable, Preferences>> = eitherDataFlow.catch { emit(Result.Failure(it)) }
        val valueFlow = MappedFlow<T>(safeFlow, key)
        // first() stops collecting after one result, so a read returns the value in the current
        // snapshot rather than following later changes.
        return valueFlow.first()
    }


    /**
     * Copying first leaves the snapshot passed in by updateData unchanged; the edit acts only on
     * the copy that is returned.
     */
    private class EitherEditAction(val edit: suspend (MutablePreferences) -> Unit) {
        suspend operator fun invoke(either: Preferences): MutablePreferences {
            val mutable = either.toMutablePreferences()
            edit(mutable)
            return mutable
        }
    }

    private class ClearKeyAction<T>(val key: Preferences.Key<T>) {
        suspend operator fun invoke(either: MutablePreferences) {
                either.remove (key)
        }
    }

    private class SaveKeyAction<T>(val key: Preferences.Key<T>, val it: T) {
        suspend operator fun invoke(either: MutablePreferences) {
                either[ key] = it
        }
    }
    private class MappedFlow<T>(private  val m: Flow<Result<Throwable, Preferences>>
        , private val key: Preferences.Key<T>
    ) : Flow<Result<Throwable, T?>> {
        override suspend fun collect(collector: FlowCollector<Result<Throwable, T?>>) {
            // Each upstream result is re-emitted downstream, with failures passed through
            // unchanged and successes replaced by the value stored under key.
            val f :FlowCollector<Result<Throwable, Preferences>> = MapPreferencesToValueCollector<T>(collector , key = key)
            m.collect(f)
        }


        private class MapPreferencesToValueCollector<T>(private val collector: FlowCollector<Result<Throwable, T?>>
            , private val key: Preferences.Key<T>) :FlowCollector<Result<Throwable, Preferences>>{
            override suspend fun emit(value: Result<Throwable, Preferences>) {
                val mapped: Result<Throwable, T?> = run {
                    when (value) {
                        is Result.Failure -> value
                        is Result.Success -> {
                            // Indexing Preferences returns null for a missing key, so an absent
                            // key gives a success holding null, not a failure.
                            val t: T? = value.value[key]
                            Result.Success(t)
                        }
                    }
                }
                collector.emit(mapped)
            }
        }
    }

}
