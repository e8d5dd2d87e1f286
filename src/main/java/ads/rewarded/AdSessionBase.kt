package ads.rewarded

import app.ads.rewards.AdMessageProvider
import app.ads.rewards.AdRewardUpdate
import app.ads.rewards.DorlaVelManager
import app.buildconfig.BuildConfigInfoProvider
import app.rewards.AdType
import app.rewards.PaywallSource
import app.support.AdPlacementResolver
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.LinkedHashMap

/**
 * Generalized ad manager for any ad type
 */
abstract class AdSessionBase<T>(
    val buildConfigInfoProvider: BuildConfigInfoProvider
) : DorlaVelManager {


    // State management
    var state: MutableStateFlow<AdRewardUpdate>? = null
    val requestBuilder: AdMessageProvider = AdPlacementResolver
    var cache: LinkedHashMap<PaywallSource, T?> = LinkedHashMap()


    /**
     * Check if ad is cached and available
     */
    fun isCached(adContext: PaywallSource): Boolean {
        // Cached values are non-null, so this is true exactly when the source has an entry.
        return cache[adContext] != null
    }


    /**
     * Build ad request with target info
     */
    fun buildRequest(context: PaywallSource): String {
        // The config is read before checkConfig runs, so it is fetched even if the check throws.
        val config = getAdConfig()
        buildConfigInfoProvider.getBuildConfigInfo()
        return requestBuilder.formatMessage(config, context,false)
    }

    /**
     * Get ad type and configuration
     */
    open fun getAdConfig(): AdType = adType

    abstract val adType: AdType

    companion object

}
