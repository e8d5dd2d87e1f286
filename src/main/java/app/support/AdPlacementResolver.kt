package app.support

import app.ads.rewards.AdMessageProvider
import app.rewards.AdType
import app.rewards.PaywallSource

/**
 * Names the ad placement of a request from the ad type and the paywall source. The tree holds no
 * ad unit ids, so this placement name is what the ad views and launchers receive as the unit id.
 */
object AdPlacementResolver : AdMessageProvider {
    override fun formatMessage(type: AdType, source: PaywallSource, cachedAdResult: Boolean): String {
        val placement = "${type.name.lowercase()}_${source.name.lowercase()}"
        // A request for an ad that is already cached gets its own placement name.
        return if (cachedAdResult) "${placement}_cached" else placement
    }
}
