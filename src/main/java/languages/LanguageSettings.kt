package languages

import codes.Language

/**
 * Reads the keyboard languages: every supported one and the active ones.
 */
interface LanguageSettings {
    /** Every language the keyboard supports, in declaration order. */
    val supported: Array<Language>
        get() = Language.values()

    suspend fun getActiveLanguages(): List<Language>
}
