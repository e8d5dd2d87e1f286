package data.keystrokes

import app.ads.port.KeystrokesStore
import repository.LocalDumpSource

/**
 * Exposes the store publicly so dump use cases can cast it and reach its storage.
 */
class KeystrokesSource(val store: KeystrokesStore) : LocalDumpSource
