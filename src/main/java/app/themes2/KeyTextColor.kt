package app.themes2

/**
 * Text color of a keyboard theme.
 */
enum class KeyTextColor {
    PURE_WHITE,
    ADAPTIVE,
    DARK
}
