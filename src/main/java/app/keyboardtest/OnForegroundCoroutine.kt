package app.keyboardtest

import com.gardazo.fonts.app.keyboardtest.TestKeyboardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

private suspend fun TestKeyboardViewModel.onForeground() {
    configReader.requestConfig()
    setupThemesButton()
    setupExploreFontsButton()
    val settings = settingsSaver.save()
    if (settings.enabled) {
        // Only the first emitted value is used; collection stops after it.
        val isReady: Boolean = detailsLoader.load().first()
        if (isReady.not()) {
            // The banner is added only when settings are enabled and details are not ready.
            addAction(TestKeyboardAction.ShowBannerAd(bannerAdUnitId))
        }
    }
    if (isUserPremium.isPremium().not()) {
        addAction(TestKeyboardAction.ShowPremiumPrompt)
        // Non-premium users get the prompt and never reach Ready.
        return
    }

    // Short pause before signalling that the keyboard is ready
    delay(150L)
    addAction(TestKeyboardAction.Ready)
}
