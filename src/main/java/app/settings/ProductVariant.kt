/*
 * Enumerates the two product variants held by BspRedirectSetting's variant field.
 */
package app.settings

enum class ProductVariant {
    DAWN_AI,
    REMINI
}
