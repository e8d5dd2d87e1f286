/*
 * Applies the age gate, then asks adLauncher.checkRewardAvailable with adsEnabled and source,
 * returning that Result directly when adPolicy reports true.
 */
package app.ads.usecase

import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.ads.rewards.DorlaVelManager
import app.rewards.PaywallSource
import remote.AppSettings as Defaults
import app.result.Result
import app.result.getOrNull
import app.auth.AuthRepository as LoadAdUseCase

internal class LoadInterstitialAdUseCase(
    private val adLauncher: DorlaVelManager,
    private val adPolicy: Defaults
) : LoadAdUseCase {
    override suspend fun signIn(
        adsEnabled: Boolean,
        source: PaywallSource
    ): Result<AdError2, AdRewardUpdate> {
        when (adPolicy.isUserAgeOverMinimumForLogging().getOrNull()) {
            true -> Unit
            // A false or null age result returns AgeLimitationError and skips the availability
            // check.
            false, null -> return Result.Failure(AdError2.AgeLimitationError())
        }
        return adLauncher.checkRewardAvailable(adsEnabled, source)
    }
}
