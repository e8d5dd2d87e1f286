/*
 * Turns the full-screen lifecycle events of one shown rewarded ad into the result that the
 * launcher's suspended display request is waiting for. The launcher supplies the shared reward
 * flow, the logger, the coroutine scope and the reload routine, and it passes in a boolean flag
 * that marks whether the reward was earned. On dismissal, the request succeeds only if that flag
 * is set. A show failure resumes the request with an error and can start a reload.
 */
package ads.rewarded

import app.rewards.PaywallSource
import app.ads.rewards.AdRewardUpdate
import app.ads.rewards.AdError2 as RewardedError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.result.Result
import app.analytics.events.AnalyticsEvent
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * FullScreenContentCallback for a shown rewarded ad. It resumes the pending display request
 * with the reward state or an error.
 */
class AdMobRewardedCallback(
    private val launcher: AdMobRewardedLauncher,
    private val placement: String?,
    private val continuation: CancellableContinuation<Result<RewardedError, StateFlow<AdRewardUpdate>>>,
    private val source: PaywallSource,
    private val rewarded: Ref.BooleanRef
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        val result: Result<RewardedError, StateFlow<AdRewardUpdate>>
        if (rewarded.element) {
            // An existing launcher flow is reused, so collectors of an earlier flow also see
            // Granted; a new flow is created only when none exists.
            launcher.state = launcher.state ?: MutableStateFlow<AdRewardUpdate>(AdRewardUpdate.Granted)
            launcher.state?.value = AdRewardUpdate.Granted
            result = Result.Success(launcher.state!!)
        } else {
            result = Result.Failure(RewardedError.DismissedBeforeRewardError())
        }
        continuation.resume(result)
    }

    override fun onAdShowedFullScreenContent() {
        // Analytics
        launcher.eventLogger.log(AnalyticsEvent.RewardedAdsDisplayed(placement ?: ""))
        // The ten-minute postponement runs in the launcher's scope, so this callback returns
        // without waiting for it.
        launcher.scope.launch {
            AdSessionBase.Companion
            // Postpone the next rate-us prompt by ten minutes.
            launcher.postponeRateUsPromptNextShowDateByMinutesUseCase.delay(10L)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        continuation.resume(Result.Failure(RewardedError.FailedToShowError(adError.message)))
        if (launcher.postponeEnabled) {
            launcher.scope.launch {
                // Passing true skips the cached-ad shortcut, so a new ad is always requested for
                // this source.
                launcher.checkRewardAvailable(true, source)
            }
        }
    }

}
