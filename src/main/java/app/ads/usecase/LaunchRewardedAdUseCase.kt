/*
 * Shows a rewarded ad after an age gate: signIn awaits adPolicy's age result and, only when it is
 * true, hands activity, source and adUnitId to adLauncher.showRewardedAd.
 */
package app.ads.usecase

import android.app.Activity
import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.ads.rewards.DorlaVelManager
import app.rewards.PaywallSource
import remote.AppSettings as Defaults
import kotlinx.coroutines.flow.Flow
import app.result.Result
import app.result.getOrNull
import app.auth.AuthLauncher as LaunchAdUseCase

internal class LaunchRewardedAdUseCase(
    private val adLauncher: DorlaVelManager,
    private val adPolicy: Defaults
) : LaunchAdUseCase {
    override suspend fun signIn(
        activity: Activity,
        source: PaywallSource,
        adUnitId: String?
    ): Result<AdError2, Flow<AdRewardUpdate>> {
        when (adPolicy.isUserAgeOverMinimumForLogging().getOrNull()) {
            true -> Unit
            // Treats a null from getOrNull the same as false and fails with AgeLimitationError
            // before any ad call.
            false, null -> return Result.Failure(AdError2.AgeLimitationError())
        }
        // Forwards the caller's adUnitId as given, which may itself be null.
        return adLauncher.showRewardedAd(activity, source, adUnitId)
    }
}
