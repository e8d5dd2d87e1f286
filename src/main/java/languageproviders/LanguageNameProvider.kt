package languageproviders

import codes.LanguageCode

/**
 * Gives the display name of a language.
 */
interface LanguageNameProvider {
    fun provide(code: LanguageCode): String
}
