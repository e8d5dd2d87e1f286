package app.ads.events

/**
 * Actions for the themes screen: closing it, showing the keyboard and the ads; the theme to
 * unlock may be null.
 */
sealed class AdAction {
    object Close : AdAction()

    object ShowKeyboard : AdAction()

    object NoAd : AdAction()

    object HideAds : AdAction()

    data class ShowBannerAd(val unitId: String) : AdAction()

    object ReloadAds : AdAction()

    data class ShowPaywall(val keyboardThemeToUnlock: String?) : AdAction()


    data class ShowRewardedAds(val keyboardThemeToUnlock: String?) : AdAction()
}
