package app.solnoro

suspend fun EnableKeyboardViewModel.displayInterstitialAd() {
    val interstitialAdsConfiguration = getInterstitialAdsConfigurationUseCase.loadRegion()
    // The initial screen needs interstitials enabled and the privacy paywall neither enabled nor
    // flagged.
    if (interstitialAdsConfiguration.enabled && !getPaywallConfigurationUseCase.loadPrivacy().enabled && !getPaywallConfigurationUseCase.loadPrivacy().flagged) {
        setNavigation(OnboardingNavigation.Initial)
    } else {
        navigateToNextOnboardingScreen()
    }
}
