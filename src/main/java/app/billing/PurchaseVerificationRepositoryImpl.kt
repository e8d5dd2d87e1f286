/*
 * Keeps one stored Boolean that records a failed purchase verification, read and written through a
 * PrefStore's cache and its preferences. Writing true via purchaseVerificationFailed makes
 * hasPendingPurchaseVerification return true until purchaseVerificationSucceeded or
 * clearPurchaseVerification writes false. Every access holds the store's monitor, so reads and
 * writes of cache and preferences do not interleave. The suspending methods move that work to
 * Dispatchers.IO.
 */
package app.billing

import app.prefs.PrefStore
import java.io.IOException
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseVerificationRepositoryImpl constructor(
    private val preferences: PrefStore
) : PurchaseVerificationRepository {

    /**
     * The single flag all four methods use; a stored true is what makes
     * hasPendingPurchaseVerification return true.
     */
    private val purchaseFailedKey = PrefStore.Key<Boolean>("purchaseFailedKey")

    override suspend fun hasPendingPurchaseVerification(): Boolean {
        // Work runs on Dispatchers.IO because waiting for the store lock and reading preferences
        // may block.
        return withContext(Dispatchers.IO) {
            val store = preferences
            val key = purchaseFailedKey
            // Typed read of the flag: the cached value first, then the stored one.
            val stored: Boolean? = synchronized(store) {
                // A key never written reads as null, which ends as false below.
                if (!store.contains(key)) {
                    null
                } else {
                    // With the cache off, or no Boolean cached for the key, the read falls through
                    // to the preferences.
                    val cached = if (store.isEnabled) store.cache[key] as? Boolean else null
                    cached ?: run {
                        val name = key.name
                        val type: KClass<*> = Boolean::class
                        val read: Boolean? = when (type) {
                            Boolean::class -> store.prefs.getBoolean(name, false)
                            Int::class -> store.prefs.getInt(name, 0) as Boolean
                            Long::class -> store.prefs.getLong(name, 0L) as Boolean
                            Float::class -> store.prefs.getFloat(name, 0.0f) as Boolean
                            String::class -> store.prefs.getString(name, "") as Boolean
                            else -> try {
                                store.prefs.getString(name, "")?.let {
                                    store.moshi.adapter(Boolean::class.javaObjectType).fromJson(it)
                                }
                            } catch (e: IOException) {
                                null
                            } as Boolean?
                        }
                        // Only non-null reads are cached, and only while the cache is on, so after
                        // a null the next call reads the preferences again.
                        if (store.isEnabled && read != null) {
                            store.cache[key] = read
                        }
                        read
                    }
                }
            }
            stored ?: false
        }
    }

    override suspend fun purchaseVerificationSucceeded() {
        withContext(Dispatchers.IO) {
            val store = preferences
            val key = purchaseFailedKey
            // Cache and preferences change under the same lock the read takes, so a reader never
            // sees one updated without the other.
            synchronized(store) {
                if (store.isEnabled) {
                    store.cache[key] = false
                }
                val name = key.name
                val editor = store.prefs.edit()
                editor.putBoolean(name, false)
                editor.apply()
                // As in PrefStore.set, a key that still has a flow registered fails here.
                store.ensureNotInFlight(key)
            }
        }
    }

    /**
     * Writes true, the only write here that makes hasPendingPurchaseVerification return true.
     */
    override suspend fun purchaseVerificationFailed() {
        withContext(Dispatchers.IO) {
            val store = preferences
            val key = purchaseFailedKey
            synchronized(store) {
                if (store.isEnabled) {
                    store.cache[key] = true
                }
                val name = key.name
                val editor = store.prefs.edit()
                editor.putBoolean(name, true)
                editor.apply()
                store.ensureNotInFlight(key)
            }
        }
    }

    /**
     * Same write of false as purchaseVerificationSucceeded, but not suspending and without
     * Dispatchers.IO, so it runs on the calling thread and may wait there for the store's lock.
     */
    override fun clearPurchaseVerification() {
        val store = preferences
        val key = purchaseFailedKey
        synchronized(store) {
            if (store.isEnabled) {
                store.cache[key] = false
            }
            val name = key.name
            val editor = store.prefs.edit()
            editor.putBoolean(name, false)
            editor.apply()
            store.ensureNotInFlight(key)
        }
    }
}
