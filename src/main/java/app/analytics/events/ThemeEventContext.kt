package app.analytics.events

/**
 * Whether a theme event happened in the app or in the keyboard.
 */
enum class ThemeEventContext {
    App,
    Keyboard,
}
