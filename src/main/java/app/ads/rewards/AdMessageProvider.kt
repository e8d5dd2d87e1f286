/*
 * Contract for turning an ad type, paywall source and cached-result flag into message text.
 */
package app.ads.rewards

import app.rewards.AdType
import app.rewards.PaywallSource

interface AdMessageProvider {
    fun formatMessage(type: AdType, source: PaywallSource, cachedAdResult: Boolean): String
}
