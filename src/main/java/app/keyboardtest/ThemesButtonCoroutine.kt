/*
 * Handles a tap on the themes button. If no interstitial is due, or the ad launch fails, it emits
 * ThemesDismissed at once. Otherwise it watches the ad's update stream and emits ThemesDismissed
 * for each Granted update.
 */
package app.keyboardtest

import android.app.Activity
import app.ads.rewards.AdRewardUpdate
import app.rewards.PaywallSource
import com.gardazo.fonts.app.keyboardtest.TestKeyboardViewModel
import app.result.Result

suspend fun TestKeyboardViewModel.onThemesButtonClicked(
    activity: Activity
) {
    when {
        shouldShowInterstitialAd().not() -> {
            addAction(TestKeyboardAction.ThemesDismissed)
        }
        else -> {
            val result = launchInterstitialAdUseCase.signIn(
                activity = activity,
                source = PaywallSource.THEMES_IN_APP,
                null
            )
            when (result) {
                is Result.Failure -> {
                    addAction(TestKeyboardAction.ThemesDismissed)
                }
                is Result.Success -> {
                    // Collecting keeps this function suspended until the update stream ends.
                    result.value.collect {
                        if (it is AdRewardUpdate.Granted) {
                            addAction(TestKeyboardAction.ThemesDismissed)
                        }
                    }
                }
            }
        }
    }
}
