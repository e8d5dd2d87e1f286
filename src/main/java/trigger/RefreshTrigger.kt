package trigger

/**
 * Asks for the settings to be downloaded again; [force] skips any waiting period.
 */
interface RefreshTrigger {
    fun refresh(force: Boolean)
}
