/*
 * Bridges the SDK load callback to a suspended load in AppOpenAdLauncher, resuming its
 * continuation with either a FailedToLoadError or a success.
 */
package ads.rewarded

import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.result.Result
import app.rewards.PaywallSource
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AppOpenLoadCallback(val continuation: CancellableContinuation<Result<AdError2, AdRewardUpdate>>, val launcher: AppOpenAdLauncher, val adType: PaywallSource): AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        continuation.resume(Result.Failure(AdError2.FailedToLoadError(adError.message
        )))
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        // The ad is cached and given a paid-event listener before resuming, so the caller finds it
        // when showing.
        launcher.cache[adType] = ad
        ad.onPaidEventListener = AppOpenPaidEventListener(ad)
        continuation.resume( Result.Success(AdRewardUpdate.Expired))
    }
}
