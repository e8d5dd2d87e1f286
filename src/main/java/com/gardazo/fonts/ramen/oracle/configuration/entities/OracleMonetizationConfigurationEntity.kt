/*
 * Holds the monetization settings read from a JSON configuration. Each constructor parameter is
 * bound by a Moshi Json annotation to a snake_case key and defaults to the matching
 * MonetizationDefaults entry. Duration defaults become whole hours or minutes through toHours or
 * toMinutes, which truncate, so a 90-minute default would store 1 in an hours field. Two enum
 * defaults become strings by their ordinal, and the locked font default is turned into a new array
 * by toTypedArray. The class declares no methods, so consumers read its properties directly.
 */
package com.gardazo.fonts.ramen.oracle.configuration.entities

import androidx.annotation.Keep
import defaults.MonetizationDefaults
import com.squareup.moshi.Json as q_2

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the
 * constructor and property names stay available to reflective JSON binding.
 */
@Keep
class OracleMonetizationConfigurationEntity(
    @q_2(name = "ads_required_to_unlock_content") val adsRequiredToUnlockContent: Int = MonetizationDefaults.adsRequiredToUnlockContent.value,
    @q_2(name = "ads_required_to_unlock_theme") val adsRequiredToUnlockTheme: Int = MonetizationDefaults.adsRequiredToUnlockTheme.value,
    @q_2(name = "app_open_ads_are_enabled") val appOpenAdsAreEnabled: Boolean = MonetizationDefaults.appOpenAdsAreEnabled.value,
    @q_2(name = "app_open_ads_loading_timeout_millis") val appOpenAdsLoadingTimeoutMillis: Long = MonetizationDefaults.appOpenAdsLoadingTimeoutMillis.value,
    @q_2(name = "are_subscriptions_enabled") val areSubscriptionsEnabled: Boolean = MonetizationDefaults.areSubscriptionsEnabled.value,
    @q_2(name = "are_subscriptions_enabled_for_underage_users") val areSubscriptionsEnabledForUnderageUsers: Boolean = MonetizationDefaults.areSubscriptionsEnabledForUnderageUsers.value,
    @q_2(name = "banner_ads_are_enabled") val bannerAdsAreEnabled: Boolean = MonetizationDefaults.bannerAdsAreEnabled.value,
    // Maps the default dismiss button type (by ordinal) to its configuration string.
    @q_2(name = "instant_checkbox_paywall_dismiss_button_type") val instantEldaRiaDismissButtonType: String =
        when (MonetizationDefaults.instantEldaRiaDismissButtonType.value.ordinal) {
            /**
             * Ordinal 0, the first constant declared in the default's enum, gives big_filled, so
             * reordering that enum's constants changes which string is produced.
             */
            0 -> "big_filled"
            /**
             * Ordinal 1 gives small_unfilled. A third enum constant would reach the else branch
             * and throw NoWhenBranchMatchedException whenever the constructor runs without this
             * argument.
             */
            1 -> "small_unfilled"
            else -> throw NoWhenBranchMatchedException()
        },
    @q_2(name = "default_checkbox_style_paywall--subscription_pairs") val eldaRiaSubscriptionIds: List<List<String>> = MonetizationDefaults.eldaRiaSubscriptionIds.value,
    @q_2(name = "daily_fonts_unlock_prompt_ads_required_to_unlock") val dailyFontsUnlockPromptAdsRequiredToUnlock: Int = MonetizationDefaults.dailyFontsUnlockPromptAdsRequiredToUnlock.value,
    @q_2(name = "daily_fonts_unlock_prompt_dismiss_count_limit") val dailyFontsUnlockPromptDismissCountLimit: Int = MonetizationDefaults.dailyFontsUnlockPromptDismissCountLimit.value,
    @q_2(name = "daily_fonts_unlock_prompt_dismissed_delay_duration_hrs") val dailyFontsUnlockPromptDismissedDelayDuration: Int = MonetizationDefaults.dailyFontsUnlockPromptDismissedDelay.value.toHours().toInt(),
    @q_2(name = "daily_fonts_unlock_prompt_display_delay_mins") val dailyFontsUnlockPromptDisplayDelayMins: Int = MonetizationDefaults.dailyFontsUnlockPromptDisplayDelay.value.toMinutes().toInt(),
    @q_2(name = "daily_fonts_unlock_prompt_is_enabled") val dailyFontsUnlockPromptIsEnabled: Boolean = MonetizationDefaults.dailyFontsUnlockPromptIsEnabled.value,
    @q_2(name = "daily_fonts_unlock_prompt_no_reward_dismiss_probability") val dailyFontsUnlockPromptNoRewardDismissProbability: Float = MonetizationDefaults.dailyFontsUnlockPromptNoRewardDismissProbability.value,
    @q_2(name = "daily_fonts_unlock_prompt_reward_duration_hrs") val dailyFontsUnlockPromptRewardDuration: Int = MonetizationDefaults.dailyFontsUnlockPromptRewardDuration.value.toHours().toInt(),
    @q_2(name = "daily_fonts_unlock_prompt_should_reward_expire_by_EOD") val dailyFontsUnlockPromptShouldRewardExpireByEOD: Boolean = MonetizationDefaults.dailyFontsUnlockPromptShouldRewardExpireByEOD.value,
    @q_2(name = "interstitial_ads_are_enabled") val interstitialAdsAreEnabled: Boolean = MonetizationDefaults.interstitialAdsAreEnabled.value,
    @q_2(name = "keyboard_banner_ad_is_enabled") val keyboardBannerAdIsEnabled: Boolean = MonetizationDefaults.keyboardBannerAdIsEnabled.value,
    @q_2(name = "locked_font_set") val lockedFontSet: Array<String> = MonetizationDefaults.lockedFontSet.value.toTypedArray(),
    @q_2(name = "locked_themes_set") val lockedThemesSet: Set<String> = MonetizationDefaults.lockedThemesSet.value,
    @q_2(name = "ad_reward_duration_minutes") val rewardDurationMins: Int = MonetizationDefaults.rewardDuration.value.toMinutes().toInt(),
    // Maps the default reward type (by ordinal) to its configuration string.
    @q_2(name = "reward_type") val rewardType: String =
        when (MonetizationDefaults.rewardType.value.ordinal) {
            // Uses the same ordinal rule as the dismiss button: the first declared reward type
            // constant maps to pass, so the result depends on declaration order, not constant
            // names.
            0 -> "pass"
            // Ordinal 1 maps to single_font, and any later constant falls to the else branch and
            // throws when this default is evaluated.
            1 -> "single_font"
            else -> throw NoWhenBranchMatchedException()
        },
    @q_2(name = "should_show_instant_paywall") val shouldShowInstantPaywall: Boolean = MonetizationDefaults.shouldShowInstantPaywall.value,
    @q_2(name = "themes_banner_ad_is_enabled") val themesBannerAdIsEnabled: Boolean = MonetizationDefaults.themesBannerAdIsEnabled.value,
    @q_2(name = "themes_in_app_interstitial_ad_is_enabled") val themesInAppInterstitialAdIsEnabled: Boolean = MonetizationDefaults.themesInAppInterstitialAdIsEnabled.value
)
