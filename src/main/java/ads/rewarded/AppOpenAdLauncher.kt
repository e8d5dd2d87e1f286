/*
 * Loads and shows app-open ads keyed by PaywallSource, both as suspending calls. showRewardedAd
 * shows a cached ad at once; otherwise it starts checkRewardAvailable and, if that finishes within
 * the configured timeout, calls itself again to show the newly cached ad. checkRewardAvailable
 * wraps the SDK load in a continuation that AppOpenLoadCallback resumes, and shares one load in
 * flight among callers through loading and pendingLoad. When the ad is dismissed or fails to show,
 * the cache entry and the shown flag are cleared and the next ad starts loading.
 */
package ads.rewarded

import android.app.Activity
import android.content.Context
import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.analytics.events.AnalyticsEvent
import app.bridge.SettingsLoader
import app.buildconfig.BuildConfigInfoProvider
import app.logging.EventLogger
import app.result.Result
import app.rewards.AdType
import app.rewards.PaywallSource
import app.timing.SuspendingDelay
import com.gardazo.fonts.FontsApp
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.selects.select

class AppOpenAdLauncher(val context: Context, val analytics: EventLogger, val timeProvider: SettingsLoader, val delayer: SuspendingDelay, configProvider: BuildConfigInfoProvider
) : AdSessionBase<AppOpenAd>(configProvider) {
    /**
     * Main dispatcher plus SupervisorJob: a failing child does not cancel the scope or its other
     * children, and loads started here are not children of the caller that asked for them.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    override val adType: AdType = AdType.APP_OPEN


    /**
     * True from the start of a load until its result returns; while true, unforced checks join
     * pendingLoad instead of sending another request.
     */
    var loading = false
    /**
     * True while a cached ad is being shown; a second showRewardedAd in that window returns
     * AdShowingError.
     */
    var shown = false
    // The load in flight, which a check made meanwhile waits for.
    private var pendingLoad: Deferred<Result<AdError2, AdRewardUpdate>>? = null

    override suspend fun showRewardedAd(
        activity: Activity?,
        adType: PaywallSource,
        paywallLocation: String?
    ): Result<AdError2,StateFlow<AdRewardUpdate>> {
        analytics.log(AnalyticsEvent.AppLaunched)
        // Each show starts without a result flow; here it is filled only when the ad is dismissed.
        state = null
        if(shown){
            return Result.Failure(AdError2.AdShowingError())
        }

        // Suspends until the ad is dismissed or fails to show, or resumes at once with
        // ContextNotReadyError; the callback is set before show so no event is missed.
        if (isCached(adType)) return suspendCancellableCoroutine { continuation ->
            cache[adType]?.apply {
                this.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // The used ad is dropped and the next one is preloaded in scope, so a
                        // later call can find it cached.
                        cache.remove(adType)
                        shown = false
                        scope.launch {
                            checkRewardAvailable(adType = adType)
                        }
                        analytics.log(AnalyticsEvent.AppOpenAdsImpression)
                        state = state ?: MutableStateFlow(AdRewardUpdate.Granted)
                        state?.value = AdRewardUpdate.Granted
                        continuation.resume(Result.Success(state!!))
                    }

                    override fun onAdShowedFullScreenContent() {
                        analytics.log(AnalyticsEvent.AppOpenAdsSkipped)
                        scope.launch {
                            AdSessionBase.Companion
                            delayer.delay(10)
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                        cache.remove(adType)
                        shown = false
                        scope.launch {
                            checkRewardAvailable(adType = adType)
                        }
                        continuation.resume(Result.Failure(AdError2.FailedToShowError("Failed to show")))
                    }
                }
            }

            // The ad is only shown over the activity the app currently tracks as active.
            if (activity != null && activity == (activity.application as? FontsApp)?.fontsAppLifecycleCallbacks?.resumedActivity) {
                cache[adType]?.show(activity)?.also {
                    shown = true
                }
            } else {
                continuation.resume(Result.Failure(AdError2.ContextNotReadyError()))
            }
        }


        // Read on each call. Example: with 3000 ms, a load done at 1200 ms is shown; one done at
        // 4000 ms yields AdNotReadyError at 3000 ms, but the load keeps running in scope and
        // caches the ad for the next call.
        val timeout = timeProvider.load().timeoutMillis
        // Load the ad and then show it, unless loading takes longer than the timeout.
        return select {
            scope.async {
                checkRewardAvailable(adType = adType)
            }.onAwait { loaded ->
                // A failed load ends here; showing again would only start another load.
                if (loaded is Result.Failure) return@onAwait loaded
                // After a successful load the ad is in the cache, so this call takes the cached
                // branch.
                showRewardedAd(
                    activity,
                    adType,
                    paywallLocation
                )
            }
            onTimeout(timeout) {
                Result.Failure(AdError2.AdNotReadyError())
            }
        }

    }



    override suspend fun checkRewardAvailable(
        force: Boolean,
        adType: PaywallSource
    ): Result<AdError2,AdRewardUpdate> {
        // Skips loading when an ad is already cached, and waits for a load in flight, unless forced.
        if (isCached(adType) && !force) return Result.Success(AdRewardUpdate.Expired)
        // Example: a second check arriving mid-load awaits the same Deferred and gets the same
        // Result, with no second request.
        if (loading && !force) pendingLoad?.let { return it.await() }
        loading = true
        // The Deferred is stored in pendingLoad before being awaited so checks made meanwhile can
        // join it.
        return scope.async {
            suspendCancellableCoroutine<Result<AdError2, AdRewardUpdate>> { continuation ->
                val request = AdRequest.Builder().build()
                if(context == null){
                    continuation.resume(Result.Failure(AdError2.ContextNotReadyError()))
                } else {
                    AppOpenAd.load(
                        context,
                        buildRequest(adType),
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        AppOpenLoadCallback(continuation, this@AppOpenAdLauncher,adType)
                    )
                }
            }
        }.also { pendingLoad = it }.await().also {
            loading = false
        }
    }
}
