package constants

/**
 * This interface should contain all the multi-usage sensible defaults throughout the application
 */
interface Defaults {
    /**
     * Empty companion, so defaults can be added as extensions on Defaults.Companion.
     */
    companion object
}
