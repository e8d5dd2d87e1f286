/*
 * Decides whether a user counts as premium from an optional override and an optional oracle
 * response. invoke stores both in fields before each check, so every call replaces the previous
 * inputs.
 */
package app.billing

import com.dormevan.oracle.api.OracleService.OracleResponse

class PremiumUserCheck {

    private var oracleResponse: OracleResponse? = null
    private var premiumOverride: Boolean? = null

    operator fun invoke(oracleResponse: OracleResponse?, premiumOverride: Boolean?): Boolean {
        this.oracleResponse = oracleResponse
        this.premiumOverride = premiumOverride
        return isPremiumUser()
    }

    // An explicit override wins; otherwise the oracle response decides.
    private fun isPremiumUser(): Boolean {
        var isPaying = false
        val oracle = oracleResponse
        val premiumOverride = premiumOverride
        if (premiumOverride != null) {
            isPaying = premiumOverride
        } else if (oracle != null) {
            // Any active subscription id, the free-user flag or the skip-paywall flag makes the
            // user premium; with both inputs null the result is false.
            isPaying = oracle.me.activeSubscriptionsIds.isNotEmpty() || oracle.settings.isFreeUser || oracle.settings.skipPaywall
        }
        return isPaying
    }
}
