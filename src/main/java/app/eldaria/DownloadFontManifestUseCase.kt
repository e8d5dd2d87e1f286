package app.eldaria

import app.analytics.events.AnalyticsEvent
import com.gardazo.fonts.keyboard.keyboardfiredactivity.initialContentIndex

/**
 * Runs after a purchase succeeded on the paywall: reports the user's conversion with the paywall's
 * origin and selected item.
 */
class DownloadFontManifestUseCase(private val viewModel: PaywallViewModel) {
    suspend fun run() {
        val hasCompleted = viewModel.getHasUserCompletedOnboardingUseCase.fetchBoolean()
        viewModel.analytics.log(
            AnalyticsEvent.PaywallUserConverted(
                initialContentIndex(viewModel.triggerPoint, hasCompleted),
                viewModel.getSelectedItemName()
            )
        )
    }
}
