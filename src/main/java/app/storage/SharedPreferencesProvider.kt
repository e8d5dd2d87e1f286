package app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Provides [SharedPreferences] for the current context
 * This class may be given to lambdas and classes that need to provide an SharedPreferences
 */
internal class SharedPreferencesProvider(
    private val context: Context
) : () -> SharedPreferences {

    /**
     * Represents the name of the [SharedPreferences] file name
     */
    private val prefsName: String = "ConciergeStorageImpl"

    /**
     * True if the [PreferencesMigration] step should run
     */
    private val migrationPending: Boolean = false

    /**
     * Provides an instance of [SharedPreferences]
     */
    override fun invoke(): SharedPreferences = if (migrationPending) {
        // This branch always fails
        throw NullPointerException()
    } else {
        // MODE_PRIVATE limits the file to this app, and the same name returns the same preferences
        // on every call.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
}
