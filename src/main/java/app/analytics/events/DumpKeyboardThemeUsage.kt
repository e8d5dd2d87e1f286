/*
 * Pairs a keyboard theme name with the keystroke count recorded for it.
 */
package app.analytics.events

data class DumpKeyboardThemeUsage(
    val keyboardThemeName: String,
    val keystrokesCount: Int
)
