package paywall

import app.analytics.events.PaywallOriginType

/** The paywall origin as analytics reports it, in snake case. */
fun PaywallOriginType.paywallOriginTypeString(): String = when (this) {
    PaywallOriginType.Onboarding -> "onboarding"
    PaywallOriginType.FontUnlock -> "font_unlock"
    PaywallOriginType.KeyboardThemeUnlock -> "keyboard_theme_unlock"
    PaywallOriginType.DailyFontsUnlockPrompt -> "daily_fonts_unlock_prompt"
}
