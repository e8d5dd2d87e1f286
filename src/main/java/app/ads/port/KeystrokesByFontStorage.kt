package app.ads.port

import java.util.Date

/**
 * Keystroke counts per font, with the date they were last dumped.
 */
interface KeystrokesByFontStorage {
    suspend fun getLastDumpDate(): Date?

    suspend fun registerNewKeystroke(fontName: String)
}
