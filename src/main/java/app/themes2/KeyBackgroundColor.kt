package app.themes2

/**
 * Background drawn behind each key of a keyboard theme.
 */
enum class KeyBackgroundColor {
    WHITE_20
}
