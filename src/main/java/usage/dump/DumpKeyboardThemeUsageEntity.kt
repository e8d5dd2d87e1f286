package usage.dump

/**
 * This class represents a row of the keyboard theme usage dump
 *
 * - [keyboardThemeName]: Contains the keyboard theme name
 * - [keystrokesCount]: Total number of keystrokes using the [keyboardThemeName] keyboard theme
 */
data class DumpKeyboardThemeUsageEntity(
    @JvmField val keyboardThemeName: String,
    @JvmField val keystrokesCount: Int,
)
