/*
 * Either starts the initial interstitial navigation or skips straight to the next onboarding step.
 */
package app.solnoro

suspend fun EnableKeyboardViewModel.displayInterstitialAd() {
    val interstitialAdsConfiguration = getInterstitialAdsConfigurationUseCase.loadRegion()
    // The interstitial runs only when its configuration is enabled and both paywall privacy flags
    // are off.
    if (interstitialAdsConfiguration.enabled && !getPaywallConfigurationUseCase.loadPrivacy().enabled && !getPaywallConfigurationUseCase.loadPrivacy().flagged) {
        addAction(OnboardingNavigation.Initial)
    } else {
        navigateNext()
    }
}
