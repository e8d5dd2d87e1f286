/*
 * Shows the onboarding interstitial through the view model's launchAdUseCase and turns the outcome
 * into a paywall dismissal. A failed launch dismisses at once. A successful launch streams ad
 * updates into InterstitialAdCollector, which dismisses only on a Granted update and ignores every
 * other update.
 */
package app.eldaria

import app.ads.rewards.AdRewardUpdate
import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.rewards.PaywallSource

class DisplayInterstitialAdJob(
    private val viewModel: PaywallViewModel,
    private val activity: Activity,
) {
    suspend fun run() {
        when (
            val result = viewModel.launchAdUseCase.signIn(
                activity,
                PaywallSource.ONBOARDING,
                null
            )
        ) {
            is Result.Failure -> {
                viewModel.addAction(PaywallEvent.DismissPaywall(viewModel.destination))
            }

            is Result.Success -> {
                // run suspends here until the update flow completes, not just until the first
                // Granted update.
                result.value.collect(
                    InterstitialAdCollector(viewModel)
                )
            }
        }
    }

    class InterstitialAdCollector(
        private val viewModel: PaywallViewModel,
    ) : FlowCollector<AdRewardUpdate> {
        override suspend fun emit(value: AdRewardUpdate) {
            when (value) {
                is AdRewardUpdate.Granted -> {
                    viewModel.addAction(PaywallEvent.DismissPaywall(viewModel.destination))
                }
                else -> Unit
            }
        }
    }
}
