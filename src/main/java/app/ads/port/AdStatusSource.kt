package app.ads.port

/**
 * All members suspend, so they must be called from a coroutine.
 */
interface AdStatusSource {
    suspend fun setAdsEnabled(enabled: Boolean)
    suspend fun isAdLoaded(): Boolean
    suspend fun isAdShowing(): Boolean
}
