package app.keyboardtest

import com.gardazo.fonts.app.keyboardtest.TestKeyboardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun TestKeyboardViewModel.onForeground() {
    setHasUserCompletedOnboardingUseCase.requestConfig()
    checkThemesButton()
    checkKeyboardEnabled()
    val settings = getBannerAdsConfigurationUseCase()
    if (settings.enabled) {
        // Only the first emitted value is used; collection stops after it.
        val isReady: Boolean = isUserPremiumUseCase.load().first()
        if (isReady.not()) {
            // The banner is added only when banner ads are enabled and the user is not premium.
            addAction(TestKeyboardAction.ShowBannerAd(bannerAdPlacementId))
        }
    }
    if (appState.isKeyboardEnabled().not()) {
        addAction(TestKeyboardAction.ShowPremiumPrompt)
        // Without the keyboard enabled, the prompt leads to enabling it and Ready is never reached.
        return
    }

    // Short pause before signalling that the keyboard is ready
    delay(150L)
    addAction(TestKeyboardAction.Ready)
}
