/*
 * Records one keystroke for a font name, and requires Room-backed font storage.
 */
package data.keystrokes

import fonts.usage.RoomKeystrokesByFontStorage

suspend fun KeystrokesByFontRepositoryImpl.registerNewKeystroke(fontName: String) {
    (dataSource as RoomKeystrokesByFontStorage).registerNewKeystroke(fontName)
}
