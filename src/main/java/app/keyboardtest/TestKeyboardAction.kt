/*
 * Defines the closed set of actions the test keyboard view model passes to addAction; most are
 * stateless singletons, while ShowBannerAd and OpenUrl carry a string.
 */
package app.keyboardtest

sealed class TestKeyboardAction {

    object Ready : TestKeyboardAction()

    object Dismiss : TestKeyboardAction()

    object Refresh : TestKeyboardAction()

    object Retry : TestKeyboardAction()

    object Back : TestKeyboardAction()

    object Start : TestKeyboardAction()

    object Stop : TestKeyboardAction()

    object Loading : TestKeyboardAction()

    object ShowPremiumPrompt : TestKeyboardAction()

    object ThemesDismissed : TestKeyboardAction()

    /**
     * onForeground fills unitId from bannerAdPlacementId.
     */
    data class ShowBannerAd(val unitId: String) : TestKeyboardAction()

    data class OpenUrl(val url: String = "https://youtu.be/58JiNlnpVwc") :
        TestKeyboardAction()
}
