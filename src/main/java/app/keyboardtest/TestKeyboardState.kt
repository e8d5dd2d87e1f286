/*
 * Models the test keyboard screen's state; its one variant records whether text was typed.
 */
package app.keyboardtest

sealed class TestKeyboardState {
    data class DefaultState(val hasTextBeenTyped: Boolean = false) :
        TestKeyboardState()
}
