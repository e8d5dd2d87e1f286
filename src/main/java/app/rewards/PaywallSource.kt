/*
 * Enumerates seven paywall sources, such as onboarding, font unlock and theme unlock.
 */
package app.rewards

enum class PaywallSource() {
    APP_OPEN,
    FONT_UNLOCK,
    ONBOARDING,
    TEST_KEYBOARD_SCREEN,
    THEMES_IN_APP,
    THEMES_SECTION,
    THEME_UNLOCK,
}
