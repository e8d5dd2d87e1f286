/*
 * Holds fixed fallback values for the monetization settings. Each value is wrapped with lazyOf,
 * which gives an already initialized Lazy. That way they share a type with values that are
 * computed lazily, and reading one runs no initializer.
 */
package defaults

import app.display.ButtonStyle
import app.display.FontSelectionMode
import java.time.Duration

/**
 * Monetization settings used when the oracle settings leave a value out.
 */
object MonetizationDefaults {
    /**
     * A count of one means a single ad is needed to unlock content.
     */
    val adsRequiredToUnlockContent: Lazy<Int> = lazyOf(1)
    val adsRequiredToUnlockTheme: Lazy<Int> = lazyOf(1)
    val appOpenAdsAreEnabled: Lazy<Boolean> = lazyOf(true)
    val appOpenAdsLoadingTimeoutMillis: Lazy<Long> = lazyOf(5_000L)
    val areSubscriptionsEnabled: Lazy<Boolean> = lazyOf(true)
    val areSubscriptionsEnabledForUnderageUsers: Lazy<Boolean> = lazyOf(false)
    val bannerAdsAreEnabled: Lazy<Boolean> = lazyOf(true)
    val instantEldaRiaDismissButtonType: Lazy<ButtonStyle> = lazyOf(ButtonStyle.SMALL_UNFILLED)
    /** No subscription pairs until the oracle names the products. */
    val eldaRiaSubscriptionIds: Lazy<List<List<String>>> = lazyOf(emptyList())
    val dailyFontsUnlockPromptAdsRequiredToUnlock: Lazy<Int> = lazyOf(1)
    /**
     * After three dismissals the limit is reached.
     */
    val dailyFontsUnlockPromptDismissCountLimit: Lazy<Int> = lazyOf(3)
    /**
     * This delay after a dismissal is six hours, much longer than the thirty minute display delay
     * below.
     */
    val dailyFontsUnlockPromptDismissedDelay: Lazy<Duration> = lazyOf(Duration.ofHours(6))
    val dailyFontsUnlockPromptDisplayDelay: Lazy<Duration> = lazyOf(Duration.ofMinutes(30))
    val dailyFontsUnlockPromptIsEnabled: Lazy<Boolean> = lazyOf(true)
    val dailyFontsUnlockPromptNoRewardDismissProbability: Lazy<Float> = lazyOf(0.5f)
    /**
     * The daily prompt's reward lasts 24 hours, while the general reward duration below is 15
     * minutes.
     */
    val dailyFontsUnlockPromptRewardDuration: Lazy<Duration> = lazyOf(Duration.ofHours(24))
    val dailyFontsUnlockPromptShouldRewardExpireByEOD: Lazy<Boolean> = lazyOf(true)
    val interstitialAdsAreEnabled: Lazy<Boolean> = lazyOf(true)
    val keyboardBannerAdIsEnabled: Lazy<Boolean> = lazyOf(true)
    /**
     * Empty, so no font name is listed as locked until settings supply some.
     */
    val lockedFontSet: Lazy<Set<String>> = lazyOf(emptySet())
    /**
     * Empty, so no theme name is listed as locked until settings supply some.
     */
    val lockedThemesSet: Lazy<Set<String>> = lazyOf(emptySet())
    val rewardDuration: Lazy<Duration> = lazyOf(Duration.ofMinutes(15))
    val rewardType: Lazy<FontSelectionMode> = lazyOf(FontSelectionMode.SINGLE_FONT)
    val shouldShowInstantPaywall: Lazy<Boolean> = lazyOf(true)
    val themesBannerAdIsEnabled: Lazy<Boolean> = lazyOf(true)
    val themesInAppInterstitialAdIsEnabled: Lazy<Boolean> = lazyOf(true)
}
