package appstate

/**
 * State of the app as seen from the system.
 */
interface AppState {
    fun isKeyboardEnabled(): Boolean
}
