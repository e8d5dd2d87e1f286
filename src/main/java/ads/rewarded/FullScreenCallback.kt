package ads.rewarded

import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.analytics.events.AnalyticsEvent
import app.rewards.PaywallSource
import app.result.Result
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FullScreenCallback(
    private val launcher: AdMobInterstitialLauncher,
    private val continuation: CancellableContinuation<Result<AdError2, StateFlow<AdRewardUpdate>>>,
    private val placement: PaywallSource
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Reuses an existing state flow so its collectors see Granted. Otherwise a new one is
        // created.
        launcher.state = launcher.state ?: MutableStateFlow(AdRewardUpdate.Granted)
        launcher.state?.value = AdRewardUpdate.Granted
        continuation.resume(Result.Success(launcher.state!!))
    }

    override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        // Resumes the suspended showRewardedAd with the failure, then starts a forced reload so a
        // new ad is prepared.
        continuation.resume(Result.Failure(AdError2.FailedToShowError(error.message)))
        if (launcher.reloadEnabled) launcher.scope.launch {
            launcher.checkRewardAvailable(true, placement)
        }
    }

    override fun onAdShowedFullScreenContent() {
        launcher.analytics.log(AnalyticsEvent.KeyboardSettingsOpened)
        // Runs on the launcher's scope because this callback cannot suspend.
        launcher.scope.launch {
            AdSessionBase.Companion
            launcher.postponeRateUsPromptNextShowDateByMinutesUseCase.delay(10)
        }
    }

}
