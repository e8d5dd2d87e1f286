/*
 * Commands that switch the keyboard between enabled and disabled states.
 */
package app.keyboard

interface KeyboardActivator {
    fun enableKeyboard()
    fun disableKeyboard()
}
