/*
 * Requests rewarded ads for font and theme unlocks, but only when no change is pending and
 * locked-font monetization is enabled.
 */
package app.keyboard

import app.rewards.PaywallSource

/**
 * Coroutine para cargar anuncios recompensados (font & theme).
 */
class NetworkAvailableCoroutine(private val service: LegacyFontsInputMethodService) {
    suspend fun run() {

        if (!service.hasPendingChange && service.lockedFontsMonetizationConfiguration.enabled) {
            if (service.lockedFontsMonetizationConfiguration.categories.isNotEmpty()) {
                service.loadRewardedAdUseCase.signIn(
                    source = PaywallSource.FONT_UNLOCK
                )
            }
            // Theme ads depend on theme tags but are still gated by the locked-font checks, so
            // both requests can run one after the other.
            if (service.keyboardThemesMonetizationConfiguration.tags.isNotEmpty()) {
                service.loadRewardedAdUseCase.signIn(
                    source = PaywallSource.THEME_UNLOCK
                )
            }
        }
    }
}
