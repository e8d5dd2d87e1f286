package app.analytics.events

/**
 * How the user is offered to unlock a piece of content.
 */
enum class ContentUnlockRequestMode {
    Ads,
    Free,
    Paywall,
    PaywallWithAds,
}
