package app.logging.handlers

/**
 * Runs the start-up logging and storage work when the keyboard starts.
 */
interface StartHandler {
    fun handleKeyboardStart()
}
