package ads.rewarded

import android.app.Activity
import android.content.Context
import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.logging.EventLogger
import app.analytics.events.AnalyticsEvent
import app.buildconfig.BuildConfigInfoProvider
import app.result.Result
import app.rewards.AdType
import app.rewards.PaywallSource
import app.timing.SuspendingDelay
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads and shows interstitial ads, one cached ad per placement, on a main-thread scope whose
 * SupervisorJob keeps one failed child from cancelling the others.
 */
class AdMobInterstitialLauncher(
    val context: Context?,
    buildConfigInfoProvider: BuildConfigInfoProvider,
    val analytics: EventLogger,
    val postponeRateUsPromptNextShowDateByMinutesUseCase: SuspendingDelay
) : AdSessionBase<InterstitialAd>(buildConfigInfoProvider) {

    /**
     * Holds the load in progress so that concurrent callers await the same request instead of
     * starting a second one.
     */
    private var loadJob: Deferred<Result<AdError2, AdRewardUpdate>>? = null
    val reloadEnabled: Boolean = true
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    override val adType: AdType = AdType.INTERSTITIAL

    override suspend fun showRewardedAd(
        activity: Activity?,
        placement: PaywallSource,
        source: String?
    ): Result<AdError2, StateFlow<AdRewardUpdate>> {
        state = null

        analytics.log(AnalyticsEvent.KeyboardSettingsClosed)

        val checkReward = scope.async {
            checkRewardAvailable(false, placement)
        }

        // Waits at most 10000 ms (10 s) for an ad. A timeout counts as a load failure, but the
        // load keeps running in scope and may still fill the cache.
        val check = withTimeoutOrNull(10000) {
            checkReward.await()
        } ?: Result.Failure(AdError2.FailedToLoadError())

        val result: Result<AdError2, StateFlow<AdRewardUpdate>> = if (check is Result.Failure) {
            check
        } else {
            val ad = cache[placement]
            if (ad == null) {
                Result.Failure(AdError2.AdNotReadyError())
            } else {
                // Taken out of the cache before showing so the same ad is never shown twice.
                cache[placement] = null

                // Suspends until FullScreenCallback resumes it with dismissal or show failure.
                // With no activity it resumes at once with a context error.
                suspendCancellableCoroutine<Result<AdError2, StateFlow<AdRewardUpdate>>> { continuation ->
                    ad.fullScreenContentCallback = FullScreenCallback(this, continuation, placement)

                    if (activity == null)
                        continuation.resume(Result.Failure(AdError2.ContextNotReadyError()))
                    else
                        ad.show(activity)
                }
            }
        }

        // Whatever the outcome, the slot is cleared and a forced background reload starts so that
        // the next call can find an ad.
        cache[placement] = null
        if (reloadEnabled) scope.launch {
            checkRewardAvailable(true, placement)
        }
        return result
    }

    override suspend fun checkRewardAvailable(
        force: Boolean,
        placement: PaywallSource
    ): Result<AdError2, AdRewardUpdate> {
        // A cached ad counts as available unless force asks for a fresh load.
        if (isCached(placement) && !force) return Result.Success(AdRewardUpdate.Expired)
        // Joins a load already in progress. This also absorbs the second forced reload when a
        // failed show triggers one here and one in FullScreenCallback.
        if (loadJob?.isActive == true) return loadJob?.await()!!

        return scope.async {
            suspendCancellableCoroutine { continuation ->

                val request = AdRequest.Builder().build()
                if (context == null)
                    continuation.resume(Result.Failure(AdError2.ContextNotReadyError()))
                else InterstitialAd.load(
                    context,
                    buildRequest(placement),
                    request,
                    object : InterstitialAdLoadCallback() {

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            continuation.resume(
                                Result.Failure(
                                    AdError2.FailedToLoadError(
                                        adError.message
                                    )
                                )
                            )
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            // Stored under its placement; showRewardedAd reads and clears it from
                            // there.
                            cache[placement] = interstitialAd
                            interstitialAd.onPaidEventListener = InterstitialPaidEventListener(interstitialAd)
                            continuation.resume(Result.Success(AdRewardUpdate.Expired))
                        }
                    })
            }
        }.apply {
            loadJob = this
        }.await().also {
            loadJob = null
        }
    }

    override fun getAdConfig(): AdType {
        return adType
    }

    companion object {

    }
}
