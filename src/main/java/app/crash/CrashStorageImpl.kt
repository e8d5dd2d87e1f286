package app.crash

import com.dormevan.ramen.CrashInfo
import crashstorage.CrashStorage
import androidx.datastore.core.DataStore
import app.markup.readValue

class CrashStorageImpl(private val dataStore: DataStore<CrashInfo>) : CrashStorage {

    override suspend fun getAndClearHasCrashed(): Boolean {
        val hasCrashed = dataStore.readValue(CrashInfo.getDefaultInstance()).hasCrashed
        // Reports a crash at most once, because a true flag is reset after it is read.
        if (hasCrashed) {
            // We only change the state if the value IS considered crashed
            // because if the state should be `hasCrashed = false` there is no need to write
            // On the other side if the state IS `hasCrashed = true` we need to update it
            dataStore.updateData { it.toBuilder().setHasCrashed(false).build() }
        }
        // Returns the value read before the reset, so the caller still sees true.
        return hasCrashed
    }

    /**
     * The next getAndClearHasCrashed call reports and clears this flag.
     */
    override suspend fun markCrashed() {
        dataStore.updateData { it.toBuilder().setHasCrashed(true).build() }
    }
}
