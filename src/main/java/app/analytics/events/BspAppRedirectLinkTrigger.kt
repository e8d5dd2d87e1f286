package app.analytics.events

/**
 * What led the user to the link that redirects to the other app.
 */
enum class BspAppRedirectLinkTrigger {
    PROMPT,
    BAR_BUTTON,
}
