package data.keystrokes

import app.ads.port.KeystrokesByFontStorage

/**
 * The per-font keystrokes repository as the keyboard setup use case receives it.
 */
class FontKeystrokesRepository(dataSource: KeystrokesByFontStorage) : KeystrokesByFontRepositoryImpl(dataSource)
