package ads.rewarded

import app.rewards.AdType
import app.rewards.PaywallSource
import app.ads.rewards.AdRewardUpdate
import app.ads.rewards.AdError2 as RewardedError
import app.logging.EventLogger
import android.app.Activity
import android.content.Context
import app.buildconfig.BuildConfigInfoProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import app.result.Result
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import app.timing.SuspendingDelay

class AdMobRewardedLauncher(
    private val context: Context?,
    internal val eventLogger: EventLogger,
    internal val postponeRateUsPromptNextShowDateByMinutesUseCase: SuspendingDelay,
    buildConfigInfoProvider: BuildConfigInfoProvider
) : AdSessionBase<RewardedAd>(buildConfigInfoProvider) {

    internal val postponeEnabled: Boolean = true
    /**
     * Main dispatcher so AdMob load and show are called from the main thread. SupervisorJob keeps
     * one failed child from cancelling the others.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var loadDeferred: Deferred<Result<RewardedError, AdRewardUpdate>>? = null
    override val adType: AdType = AdType.REWARDED

    /**
     * Attempts to display a rewarded ad if one is available. This is a suspend function that
     * waits until the ad is dismissed or fails to show.
     *
     * @param activity The current activity to show the ad on.
     * @param source The paywall source to look up a cached ad.
     * @return A Result object containing the reward state or an error.
     */
    override suspend fun showRewardedAd(
        activity: Activity?,
        source: PaywallSource,
        placement: String?
    ): Result<RewardedError, StateFlow<AdRewardUpdate>> {
        // Wait at most ten seconds for the ad to load; the load itself keeps running after a timeout.
        val loadResult = select<Result<RewardedError, AdRewardUpdate>> {
            // onAwait passes the load result through unchanged. On timeout the async child keeps
            // running in scope.
            scope.async { checkRewardAvailable(false, source) }.onAwait { it }
            onTimeout(10000L) { Result.Failure(RewardedError.FailedToLoadError()) }
        }
        val result: Result<RewardedError, StateFlow<AdRewardUpdate>> = when (loadResult) {
            is Result.Failure -> loadResult
            is Result.Success -> {
                // A successful load result does not carry the ad. The ad is read from the cache
                // and can still be missing here.
                val ad = cache[source]
                if (ad == null) {
                    Result.Failure(RewardedError.AdNotReadyError())
                } else {
                    suspendCancellableCoroutine<Result<RewardedError, StateFlow<AdRewardUpdate>>> { continuation ->
                        val rewarded = Ref.BooleanRef()
                        // The ad is taken out of the cache before showing, so the same ad object
                        // is never shown twice. This also happens when the activity turns out to
                        // be null.
                        cache[source] = null
                        ad.fullScreenContentCallback =
                            AdMobRewardedCallback(this, placement, continuation, source, rewarded)
                        // With no activity the already-removed ad is dropped. The forced reload
                        // below replaces it.
                        if (activity == null) {
                            continuation.resume(Result.Failure(RewardedError.ContextNotReadyError()))
                        } else {
                            // The earn listener and the content callback share one flag. The
                            // callback reads it on dismissal to decide between reward and failure.
                            ad.show(activity, RewardEarnedListener(rewarded, this, continuation))
                        }
                    }
                }
            }
        }
        // Clears the cache on every path, including timeout and failure.
        cache[source] = null
        if (postponeEnabled) {
            // Forced reload so a fresh ad is ready for the next show. It is not awaited, and it
            // runs even after a failed show.
            scope.launch { checkRewardAvailable(true, source) }
        }
        return result
    }

    override suspend fun checkRewardAvailable(
        forceReload: Boolean,
        source: PaywallSource
    ): Result<RewardedError, AdRewardUpdate> {
        // 1. Return immediately if an ad is already loaded and no reload is forced.
        if (isCached(source) && !forceReload) {
            // Success with Expired means "ad ready". onAdLoaded resumes with the same value.
            return Result.Success(AdRewardUpdate.Expired)
        }

        // 2. If another request is already “in-flight”, just await that same Deferred.
        loadDeferred?.let { existingDeferred ->
            if (existingDeferred.isActive) {
                // Concurrent callers share one load, even with forceReload set.
                return existingDeferred.await()
            }
        }

        // 3. Otherwise, create a brand-new Deferred…
        val newDeferred = scope.async {
            suspendCancellableCoroutine<Result<RewardedError, AdRewardUpdate>> { continuation ->
                val adRequest = AdRequest.Builder().build()
                // Without a context the continuation is resumed with an error and no load is
                // started.
                if (context == null) {
                    continuation.resume(Result.Failure(RewardedError.ContextNotReadyError()))
                    return@suspendCancellableCoroutine
                }
                val adLoadCallback = AdMobLoadCallback(continuation, this@AdMobRewardedLauncher, source)
                RewardedAd.load(context, buildRequest(source), adRequest, adLoadCallback)
            }
        }

        // 4. Store it as the “current in-flight” load. Await it, then clear the reference.
        loadDeferred = newDeferred
        // If await throws, loadDeferred stays set but is no longer active, so the next call starts
        // a new load.
        return newDeferred.await().also {
            loadDeferred = null
        }
    }

    companion object

    private class AdMobLoadCallback(
        private val continuation: kotlinx.coroutines.CancellableContinuation<Result<RewardedError, AdRewardUpdate>>,
        private val launcher: AdMobRewardedLauncher,
        private val source: PaywallSource
    ) : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            continuation.resume(Result.Failure(RewardedError.FailedToLoadError(adError.message)))
        }

        override fun onAdLoaded(ad: RewardedAd) {
            // Store the loaded ad in the in-memory cache
            launcher.cache[source] = ad
            // Attach the paid event listener
            ad.setOnPaidEventListener(RewardedPaidEventListener(ad))
            // The ad is cached before resuming, so the awaiting caller finds it in the cache.
            continuation.resume(Result.Success(AdRewardUpdate.Expired))
        }
    }
}
