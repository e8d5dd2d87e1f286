package usage.dump

/**
 * This class represents a row of the font usage dump
 *
 *
 * - [fontName]: contains a String representing a font name
 * - [keystrokesFont]: The number of keystrokes for this [fontName]
 */
data class DumpFontUsageEntity(
    @JvmField val fontName: String,
    @JvmField val keystrokesFont: Int,
)
