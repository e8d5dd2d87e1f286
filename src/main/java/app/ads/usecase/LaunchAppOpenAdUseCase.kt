package app.ads.usecase

import android.app.Activity
import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.ads.rewards.DorlaVelManager
import app.rewards.PaywallSource
import constants.Defaults
import ks.w0_2
import app.result.Result
import app.result.getOrNull
import usecases.LaunchAdUseCase

internal class LaunchAppOpenAdUseCase(
    private val adLauncher: DorlaVelManager,
    private val adPolicy: Defaults
) : LaunchAdUseCase {
    override suspend fun signIn(
        activity: Activity,
        source: PaywallSource,
        adUnitId: String?
    ): Result<AdError2, w0_2<AdRewardUpdate>> {
        // Anything but true, including null from getValueOrNull, returns AgeLimitationError before
        // launchAd is reached.
        when (adPolicy.isUserAgeOverMinimumForLogging().getOrNull()) {
            true -> Unit
            false, null -> return Result.Failure(AdError2.AgeLimitationError())
        }
        // adUnitId is ignored here; launchAd always receives null.
        return adLauncher.launchAd(activity, source, null)
    }
}
