/*
 * Enumerates four ad formats: app open, banner, interstitial and rewarded.
 */
package app.rewards

enum class AdType() {
    APP_OPEN,
    BANNER,
    INTERSTITIAL,
    REWARDED,
}
