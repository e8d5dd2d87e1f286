/*
 * Defines the two one-off effects of the language screen: Finish and Close.
 */
package app.languages

sealed class LanguageViewEffect {
    object Finish : LanguageViewEffect()
    object Close : LanguageViewEffect()
}
