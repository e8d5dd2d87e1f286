/*
 * Logger that writes to Android's log under the FirebaseCrashlytics tag, with each per-level
 * method gated by isLoggable. Its companion also wraps loggers in TaggedLogger.
 */
package logging2

import android.util.Log
import logging.DebugLogger
import r0.a_2
import r0.h_2
import w.d_2

class CrashlyticsLogger : w.h_2 {
    companion object {
        val instance = CrashlyticsLogger()

        /**
         * This is a separate object from instance, not an alias.
         */
        val otherInstance = CrashlyticsLogger()

        @JvmStatic
        fun withTag(logger: DebugLogger, tag: String): DebugLogger {
            return TaggedLogger(
                logger, listOf(tag),
            )
        }
    }

    fun debug(msg: String) {
        if (isLoggable(Log.DEBUG))
            Log.d("FirebaseCrashlytics", msg, null)
    }

    fun verbose(msg: String) {
        if (isLoggable(Log.VERBOSE))
            Log.v("FirebaseCrashlytics", msg, null)
    }

    fun warning(msg: String, tr: Throwable?) {
        if (isLoggable(Log.WARN))
            Log.w("FirebaseCrashlytics", msg, tr)
    }

    fun error(msg: String, tr: Throwable?) {
        if (isLoggable(Log.ERROR))
            Log.e("FirebaseCrashlytics", msg, tr)
    }

    /**
     * Returns a new d_2 built from the given options.
     */
    override fun a(options: a_2): h_2 {
        return d_2(options)
    }

    /**
     * INFO and above always log. DEBUG and VERBOSE defer to Log.isLoggable, which rejects levels
     * below INFO unless the tag's level has been raised.
     */
    fun isLoggable(level: Int): Boolean {
        return if (level >= Log.INFO) {
            true
        } else Log.isLoggable("FirebaseCrashlytics", level)
    }
}
