/*
 * Waits in a coroutine for one theme-tier event. A free theme is saved, logged and applied at
 * once. Other tiers queue a ShowRewardedAds or ShowPaywall action with the current theme id. Only
 * the free path starts the listener again, so after an ad, a paywall or an unhandled tier, this
 * chain takes no further events.
 */
package app.ads.events

import app.analytics.events.AnalyticsEvent
import app.themes2.ThemeTier
import com.gardazo.fonts.themes.KeyboardThemesViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun KeyboardThemesViewModel.listenForThemeApplication(): Job = run {
    viewModelScope.launch {
        // receive() suspends until an event arrives and takes exactly one.
        val tier = keyboardThemeApplierObserver.events.receive()
        val themeId = findCurrentTheme()?.id
        when (tier) {
            ThemeTier.FREE -> {
                // A null theme id is the built-in default theme, stored and logged as "default".
                setCurrentKeyboardThemeUseCase.setFlag(themeId ?: "default")
                eventLogger.log(AnalyticsEvent.KeyboardSettingKeyboardThemeChanged(themeId ?: "default"))
                loadState()
                // Wait for the next request
                listenForThemeApplication()
            }
            ThemeTier.ADS -> {
                addAction(
                    AdAction.ShowRewardedAds(themeId)
                )
            }
            ThemeTier.SUBSCRIPTION -> {
                addAction(
                    AdAction.ShowPaywall(themeId)
                )
            }
            else -> {}
        }
    }
}
