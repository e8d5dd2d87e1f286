/*
 * Declares one suspending age check; the empty companion lets extensions attach.
 */
package app.ads.port

interface AdConfigHolder {
    suspend fun isUserAgeOverMinimumForLogging(): Boolean

    companion object
}
