/*
 * Records one keystroke with its app context and keyboard mode, and requires the data source to be
 * a RoomKeystrokesByAppStorage.
 */
package data.keystrokes

import app.analytics.events.AppContext
import app.keyboard.font.KeyboardMode
import fonts.usage.RoomKeystrokesByAppStorage

suspend fun KeystrokesByAppRepositoryImpl.registerNewKeystroke(appKeystroke: AppContext, keystrokeMeta: KeyboardMode) {
    (dataSource as RoomKeystrokesByAppStorage).registerNewKeystroke(appKeystroke, keystrokeMeta)
}
