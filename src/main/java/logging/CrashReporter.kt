package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends caught exceptions to Crashlytics as non-fatal reports. Crashlytics runs in the default
 * Firebase app, which starts only with a configured Firebase project; without one the exception is
 * only logged.
 */
object CrashReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            Log.w("CrashReporter", "Not sent to Crashlytics: no Firebase project", throwable)
            return
        }
        crashlytics.recordException(throwable)
    }
}
