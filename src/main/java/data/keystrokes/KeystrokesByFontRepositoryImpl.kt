package data.keystrokes

import domain.keystrokes.KeystrokesByFontRepository

/**
 * Its extension functions cast dataSource to RoomKeystrokesByFontStorage, so it must be one.
 */
class KeystrokesByFontRepositoryImpl(val dataSource: FontKeystrokesDataSource) : KeystrokesByFontRepository
