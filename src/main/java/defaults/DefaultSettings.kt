package defaults

import codes.Language

/**
 * Settings used while nothing is stored yet.
 */
interface DefaultSettings {
    /** The keyboard languages that are active before the user picks any. */
    fun activeLanguages(): List<Language>
}
