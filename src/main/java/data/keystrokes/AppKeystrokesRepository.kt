package data.keystrokes

import app.ads.port.KeystrokesByAppStorage

/**
 * The per-app keystrokes repository as the keyboard setup use case receives it.
 */
class AppKeystrokesRepository(dataSource: KeystrokesByAppStorage) : KeystrokesByAppRepositoryImpl(dataSource)
