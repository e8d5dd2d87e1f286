package app.ads.port

import app.analytics.events.AppContext
import app.keyboard.font.KeyboardMode
import java.util.Date

/**
 * Keystroke counts per app and keyboard mode, with the date they were last dumped.
 */
interface KeystrokesByAppStorage {
    suspend fun getLastDumpDate(): Date?

    suspend fun registerNewKeystroke(appContext: AppContext, keystrokeType: KeyboardMode)
}
