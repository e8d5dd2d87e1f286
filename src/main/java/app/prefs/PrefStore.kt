package app.prefs

import android.content.Context
import android.content.SharedPreferences

import com.squareup.moshi.Moshi

class PrefStore(
    name: String,
    context: Context,
    val moshi: Moshi
) {
    @PublishedApi
    internal val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    val isEnabled: Boolean = true

    @PublishedApi
    internal val cache = mutableMapOf<Key<*>, Any>()
    private val inFlight = mutableMapOf<Key<*>, FlowRef>()

    /**
     * True when the key has a cached value or its name is stored in the preferences file; the
     * cache is read under this instance's lock.
     */
    fun <T> contains(k: Key<T>): Boolean =
        synchronized(lock = this) { k in cache || k.name in prefs }

    // Fails for a key that still has a flow registered
    @PublishedApi
    internal fun ensureNotInFlight(
        k: Key<*>
    ) {
        if (inFlight[k] != null) {
            throw NullPointerException()
        }
    }

    data class Key<T>(
        val name: String
    )
}
