/*
 * Records, for one app context, keystroke counts split by keyboard mode and content type.
 */
package app.analytics.events

data class DumpAppUsage(
    val appContext: AppContext,
    val keystrokesNormal: Int,
    val keystrokesNumSym: Int,
    val keystrokesRegularFont: Int,
    val keystrokesEmoji: Int,
    val keystrokesKaomoji: Int,
    val keystrokesSymbol: Int
)
