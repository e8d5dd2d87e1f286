package app.ads.port

import java.util.Date

/**
 * Keystroke counts per keyboard theme, with the date they were last dumped.
 */
interface KeystrokesByKeyboardThemeStorage {
    suspend fun getLastDumpDate(): Date?

    suspend fun registerNewKeystroke(keyboardThemeName: String)
}
