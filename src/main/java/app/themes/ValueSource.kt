package app.themes

import values.ValueKey

/**
 * Numeric values looked up by key.
 */
interface ValueSource {
    fun valueFor(key: ValueKey): Long
}
