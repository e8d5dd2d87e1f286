package keyboardview

/**
 * A keyboard that redraws its keys on request, e.g. after the font changed.
 */
interface KeyboardRefresher {
    fun refresh()
}
