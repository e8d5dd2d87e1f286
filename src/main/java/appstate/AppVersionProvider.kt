package appstate

/**
 * Gives the installed app's version name. ensureLoaded() reads it once, so that app setup goes on
 * only when it is known.
 */
interface AppVersionProvider {
    fun getVersionName(): String

    suspend fun ensureLoaded()
}
