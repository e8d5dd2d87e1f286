package values

/**
 * Keys of the values a [app.themes.ValueSource] holds.
 */
enum class ValueKey {
    DEFAULT
}
