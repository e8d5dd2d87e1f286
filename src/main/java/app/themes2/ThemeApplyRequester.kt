/*
 * Contract for asking that the keyboard theme be applied for a tier.
 */
package app.themes2

interface ThemeApplyRequester {
    fun requestKeyboardThemeApply(tier:ThemeTier)
}
