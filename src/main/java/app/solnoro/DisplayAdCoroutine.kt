package app.solnoro

import android.app.Activity
import app.ads.rewards.AdRewardUpdate
import app.rewards.PaywallSource
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun EnableKeyboardViewModel.displayAd(activity: Activity) {
    // A failed sign-in skips the ad and advances at once; on success, advancing waits for the
    // reward flow to emit Granted, as a dismissed ad does.
    launchAdUseCase.signIn(activity, PaywallSource.ONBOARDING, null).also { result ->
        when (result) {
            is Result.Failure -> navigateNext()
            is Result.Success -> result.value.collect(object : FlowCollector<AdRewardUpdate> {
                override suspend fun emit(value: AdRewardUpdate) {
                    // Only this update moves the onboarding on; all others are ignored
                    if (value is AdRewardUpdate.Granted) {
                        navigateNext()
                    }
                }
            })
        }
    }
}
