package data.keystrokes

import domain.keystrokes.KeystrokesByAppRepository

/**
 * Its extension functions cast dataSource to RoomKeystrokesByAppStorage, so it must be one.
 */
class KeystrokesByAppRepositoryImpl(val dataSource: AppKeystrokesDataSource) : KeystrokesByAppRepository
