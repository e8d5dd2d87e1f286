package app.analytics.events

/**
 * Whether the keyboard is enabled in the system settings.
 */
enum class PermissionState {
    ENABLED,
    DISABLED;

    companion object {
        /** The state reported when the keyboard has just been enabled. */
        val default = ENABLED
    }
}
