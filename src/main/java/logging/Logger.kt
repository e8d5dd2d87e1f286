package logging

import timber.log.Timber

/**
 * Debug log of the app, written through Timber.
 */
object Logger {
    fun log(message: String) {
        Timber.d(message)
    }

    fun error(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }
}
