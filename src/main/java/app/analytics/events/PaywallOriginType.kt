package app.analytics.events

/**
 * The flow that opened the paywall; the unlocked item, if any, is sent as the origin subtype.
 */
enum class PaywallOriginType {
    Onboarding,
    FontUnlock,
    KeyboardThemeUnlock,
    DailyFontsUnlockPrompt,
}
