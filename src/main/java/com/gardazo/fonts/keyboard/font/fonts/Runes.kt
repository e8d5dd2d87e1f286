/*
 * Defines a case-insensitive font whose single 36-glyph table serves both shift states, with
 * lookup and layout inherited from Font.
 */
package com.gardazo.fonts.keyboard.font.fonts

class Runes : Font {
    override val id: String = "Runes"
    override val displayName: String = "\u12ea\u1200\u12ad\u127f\u1290"
    override val isCaseSensitive: Boolean = false
    override val isExperimental: Boolean = false
    override val letterSpacing: Float = 0.0f
    override val textScale: Float = 1.0f
    override val sizeScale: Float = 1.0f
    /**
     * Entry 26 repeats entry 8, and entries 27 to 35 are glyphs 6, 20, 0, 13, 2, 4, 18, 14 and 0,
     * each with one mark escape added.
     */
    override val letters: Array<CharSequence> = arrayOf(
        "\u120d", "\u130c", "\u122d", "\u12d5", "\u127f", "\u127b", "\u1297", "\u12d8",
        "\u130e", "\u130b", "\u1315", "\u1228", "\u1320", "\u12ad", "\u12d0", "\u12e8", "\u12d2", "\u12ea",
        "\u1290", "\u1355", "\u1201", "\u1200", "\u1220", "\u1238", "\u1203", "\u130a", "\u130e", "\u1297\u0306",
        "\u1201\u0308", "\u120d\u030a", "\u12ad\u0303", "\u122d\u0327", "\u127f\u0308", "\u1290\u0327",
        "\u12d0\u0308", "\u120d\u0308")
    /**
     * Shares letters' array, so the shift state cannot change the result.
     */
    override val shiftedLetters: Array<CharSequence> = letters
}
