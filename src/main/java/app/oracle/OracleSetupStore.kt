package app.oracle

import android.content.Context
import app.prefs.PrefStore

/**
 * Class used to store the setup value
 * @param context The context (runtime environment) of the app - used to set up the stores
 */
internal class OracleSetupStore(context: Context) {

    /**
     * Listens for the setup value changes
     */
    var setupListener: (String) -> Unit = { }

    /**
     * The backing store
     */
    private val storage = PrefStore(
        "Oracle",
        context,
        Moshis.default
    )

    /**
     * Reads the stored setup value.
     * @return The setup value, or null if not found
     */
    fun getSetup(): String? = storage.get(SETUP_KEY)

    /**
     * Stores the setup call
     * @param setup The setup call to store
     */
    fun setSetup(setup: String) {
        // The listener runs before the write, so getSetup called inside it still returns the
        // previous value. If set throws, the listener has already fired.
        setupListener(setup)
        storage.set(SETUP_KEY, setup)
    }

    private companion object {

        /**
         * Represents the string setup call
         */
        val SETUP_KEY = PrefStore.Key<String>("Setup")
    }
}
