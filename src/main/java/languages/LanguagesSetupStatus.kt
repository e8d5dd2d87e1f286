package languages

/**
 * Tells whether the keyboard languages have been set up.
 */
interface LanguagesSetupStatus {
    suspend fun isLanguagesSetupCompleted(): Boolean
}
