package app.analytics.events

/**
 * Whether the keyboard is enabled in the system settings.
 */
enum class PermissionState {
    ENABLED,
    DISABLED,
}
