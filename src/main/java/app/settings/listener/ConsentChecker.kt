package app.settings.listener

/**
 * Tells whether the app is running for the first time.
 */
interface ConsentChecker {
    fun isFirstLaunch(): Boolean
}
