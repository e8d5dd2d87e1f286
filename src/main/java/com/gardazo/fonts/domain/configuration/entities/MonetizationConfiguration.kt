/*
 * Declares monetization settings: daily font-unlock prompt rules, reward type and durations,
 * subscription ids, per-placement ad switches, locked content sets and how many ads unlock
 * content. Every property is a Result with Throwable as its first type argument, so each read can
 * fail on its own and callers must handle the error branch separately for every setting. @Keep
 * keeps the interface and members through code shrinking.
 */
package com.gardazo.fonts.domain.configuration.entities

import androidx.annotation.Keep
import app.display.ButtonStyle
import app.display.FontSelectionMode
import app.result.Result
import java.time.Duration

@Keep
interface MonetizationConfiguration {
    val dailyFontsUnlockPromptNoRewardDismissProbability: Result<Throwable, Float>
    val dailyFontsUnlockPromptIsEnabled: Result<Throwable, Boolean>
    val dailyFontsUnlockPromptAdsRequiredToUnlock: Result<Throwable, Int>
    val rewardDuration: Result<Throwable, Duration>
    val rewardType: Result<Throwable, FontSelectionMode>
    val dailyFontsUnlockPromptShouldRewardExpireByEOD: Result<Throwable, Boolean>
    val dailyFontsUnlockPromptDismissCountLimit: Result<Throwable, Int>
    val dailyFontsUnlockPromptDismissedDelayDuration: Result<Throwable, Duration>
    val dailyFontsUnlockPromptDisplayDelayDuration: Result<Throwable, Duration>
    val dailyFontsUnlockPromptRewardDuration: Result<Throwable, Duration>
    val instantEldaRiaDismissButtonType: Result<Throwable, ButtonStyle>
    /**
     * Unlike the Duration-typed delays above, this timeout is a plain Long, so callers must apply
     * the milliseconds unit themselves.
     */
    val appOpenAdsLoadingTimeoutMillis: Result<Throwable, Long>
    val areSubscriptionsEnabled: Result<Throwable, Boolean>
    val areSubscriptionsEnabledForUnderageUsers: Result<Throwable, Boolean>
    val shouldShowInstantPaywall: Result<Throwable, Boolean>
    /**
     * A List of pairs keeps order and allows repeated pairs, whereas subscriptionIds below is a
     * Set without order or duplicates.
     */
    val checkboxSubscriptionIdPairs: Result<Throwable, List<Pair<String, String>>>
    val subscriptionIds: Result<Throwable, Set<String>>
    val bannerAdsAreEnabled: Result<Throwable, Boolean>
    val appOpenAdsAreEnabled: Result<Throwable, Boolean>
    val interstitialAdsAreEnabled: Result<Throwable, Boolean>
    val themesInAppInterstitialAdIsEnabled: Result<Throwable, Boolean>
    val keyboardBannerAdIsEnabled: Result<Throwable, Boolean>
    val themesBannerAdIsEnabled: Result<Throwable, Boolean>
    /**
     * Locked fonts and themes are Sets of string ids, so membership checks ignore order and
     * duplicates.
     */
    val lockedFontSet: Result<Throwable, Set<String>>
    val lockedThemesSet: Result<Throwable, Set<String>>
    val adsRequiredToUnlockTheme: Result<Throwable, Int>
    val adsRequiredToUnlockContent: Result<Throwable, Int>
}
