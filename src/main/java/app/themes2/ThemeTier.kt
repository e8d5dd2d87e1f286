/*
 * The three tiers a theme apply request can carry: free, ads or subscription.
 */
package app.themes2

enum class ThemeTier {
    FREE,
    ADS,
    SUBSCRIPTION
}
