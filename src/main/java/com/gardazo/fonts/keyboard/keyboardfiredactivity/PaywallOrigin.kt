package com.gardazo.fonts.keyboard.keyboardfiredactivity

import app.analytics.events.PaywallOriginType
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint

/**
 * The analytics origin of a paywall opened from [triggerPoint]. Every trigger has its own origin,
 * whether or not the user has completed onboarding.
 */
@Suppress("UNUSED_PARAMETER")
fun initialContentIndex(
    triggerPoint: NavigationTriggerPoint,
    hasUserCompletedOnboarding: Boolean
): PaywallOriginType = when (triggerPoint) {
    NavigationTriggerPoint.Onboarding -> PaywallOriginType.Onboarding
    is NavigationTriggerPoint.FontUnlock -> PaywallOriginType.FontUnlock
    is NavigationTriggerPoint.KeyboardThemeUnlock -> PaywallOriginType.KeyboardThemeUnlock
    is NavigationTriggerPoint.DailyFontsUnlockPrompt -> PaywallOriginType.DailyFontsUnlockPrompt
}
