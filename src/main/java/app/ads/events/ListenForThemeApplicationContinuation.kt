package app.ads.events

import app.analytics.events.AnalyticsEvent
import app.themes2.ThemeTier
import com.gardazo.fonts.themes.KeyboardThemesViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun KeyboardThemesViewModel.listenForThemeApplication() {
    viewModelScope.launch {
        // Suspends until one tier arrives.
        val tier = themeTierRepository.getTierChannel().receive()
        val themeId = getSelectedTheme()?.id
        when (tier) {
            ThemeTier.FREE -> {
                flagWriter.setFlag(themeId)
                // A null theme id is logged as "default" but written to the flag as null.
                eventLogger.log(AnalyticsEvent.ThemeApplied(themeId ?: "default"))
                recreate()
                // Wait for the next request
                listenForThemeApplication()
            }
            ThemeTier.REWARDED_AD -> {
                addAction(
                    AdAction.ShowRewardedAds(themeId)
                )
            }
            ThemeTier.PAY -> {
                addAction(
                    AdAction.ShowPaywall(themeId)
                )
            }
            else -> {}
        }
    }
}
