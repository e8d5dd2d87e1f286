package app.settings.listener

/**
 * Tells whether this is the app's first launch.
 */
interface ConsentChecker {
    fun isFirstLaunch(): Boolean
}
