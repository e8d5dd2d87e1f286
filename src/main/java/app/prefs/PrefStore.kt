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

    /**
     * The value stored under [k], or null when there is none. A String is stored as it is, any
     * other type as Moshi JSON.
     */
    inline fun <reified T : Any> get(k: Key<T>): T? = synchronized(lock = this) {
        (cache[k] as? T) ?: prefs.getString(k.name, null)?.let { stored ->
            val value = if (T::class == String::class) stored as T else moshi.adapter(T::class.java).fromJson(stored)
            value?.also { cache[k] = it }
        }
    }

    /**
     * Stores [value] under [k] and caches it.
     */
    inline fun <reified T : Any> set(k: Key<T>, value: T) = synchronized(lock = this) {
        ensureNotInFlight(k)
        cache[k] = value
        val stored = if (value is String) value else moshi.adapter(T::class.java).toJson(value)
        prefs.edit().putString(k.name, stored).apply()
    }

    data class Key<T>(
        val name: String
    )
}
