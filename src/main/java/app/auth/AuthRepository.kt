/*
 * Contract for signing in from a given paywall source, with an option to sign out first, yielding
 * either an ad error or a reward update.
 */
package app.auth

import app.rewards.PaywallSource
import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.result.Result

interface AuthRepository {
    suspend fun signIn(
        signOutFirst: Boolean = false,
        source: PaywallSource
    ): Result<AdError2, AdRewardUpdate>
}
