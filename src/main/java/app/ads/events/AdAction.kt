package app.ads.events

/**
 * Ad actions for the UI; the theme to unlock may be null.
 */
sealed class AdAction {
    object NoAd : AdAction()

    object HideAds : AdAction()

    data class ShowBannerAd(val unitId: String) : AdAction()

    object ReloadAds : AdAction()

    data class ShowPaywall(val keyboardThemeToUnlock: String?) : AdAction()


    data class ShowRewardedAds(val keyboardThemeToUnlock: String?) : AdAction()
}
