/*
 * Pairs a font name with the keystroke count recorded for that font.
 */
package app.analytics.events

data class DumpFontUsage(
    val fontName: String,
    val keystrokesFont: Int
)
