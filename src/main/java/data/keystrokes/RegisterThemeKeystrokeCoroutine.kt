/*
 * Records one keystroke for a theme name, and requires Room-backed theme storage.
 */
package data.keystrokes

import fonts.usage.RoomKeystrokesByKeyboardThemeStorage

suspend fun KeystrokesSource.registerNewKeystroke(themeName: String) {
    (store as RoomKeystrokesByKeyboardThemeStorage).registerNewKeystroke(themeName)
}
