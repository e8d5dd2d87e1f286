package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Sad : Font {
    override val id: String = "Sad"
    /**
     * Built from shifted entry 18 followed by letters entries 0 and 3.
     */
    override val displayName: String = "S\u0311\u0308a\u0311\u0308d\u0311\u0308"
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val letterSpacing: Float = 0.0f
    override val textScale: Float = 1.0f
    override val sizeScale: Float = 1.0f
    /**
     * Indices 0 to 25 are a to z, and 26 to 35 are ten more letters, each a single escape before
     * the suffix.
     */
    override val letters: Array<CharSequence> = arrayOf(
        "a\u0311\u0308", "b\u0311\u0308", "c\u0311\u0308", "d\u0311\u0308",
        "e\u0311\u0308", "f\u0311\u0308", "g\u0311\u0308", "h\u0311\u0308", "i\u0311\u0308", "j\u0311\u0308",
        "k\u0311\u0308", "l\u0311\u0308", "m\u0311\u0308", "n\u0311\u0308", "o\u0311\u0308", "p\u0311\u0308",
        "q\u0311\u0308", "r\u0311\u0308", "s\u0311\u0308", "t\u0311\u0308", "u\u0311\u0308", "v\u0311\u0308",
        "w\u0311\u0308", "x\u0311\u0308", "y\u0311\u0308", "z\u0311\u0308", "\u0131\u0311\u0308",
        "\u011f\u0311\u0308", "\u00fc\u0311\u0308", "\u00e5\u0311\u0308", "\u00f1\u0311\u0308",
        "\u00e7\u0311\u0308", "\u00eb\u0311\u0308", "\u015f\u0311\u0308", "\u00f6\u0311\u0308",
        "\u00e4\u0311\u0308")
    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "A\u0311\u0308", "B\u0311\u0308", "C\u0311\u0308", "D\u0311\u0308",
        "E\u0311\u0308", "F\u0311\u0308", "G\u0311\u0308", "H\u0311\u0308", "I\u0311\u0308", "J\u0311\u0308",
        "K\u0311\u0308", "L\u0311\u0308", "M\u0311\u0308", "N\u0311\u0308", "O\u0311\u0308", "P\u0311\u0308",
        "Q\u0311\u0308", "R\u0311\u0308", "S\u0311\u0308", "T\u0311\u0308", "U\u0311\u0308", "V\u0311\u0308",
        "W\u0311\u0308", "X\u0311\u0308", "Y\u0311\u0308", "Z\u0311\u0308", "I\u0311\u0308", "G\u0306\u0311\u0308",
        "\u00dc\u0311\u0308", "\u00c5\u0311\u0308", "\u00d1\u0311\u0308", "\u00c7\u0311\u0308",
        "\u00cb\u0311\u0308", "S\u0327\u0311\u0308", "\u00d6\u0311\u0308", "\u00c4\u0311\u0308")

    /**
     * The lookup runs first, and its result is dropped only in the flagged case, so every other
     * key returns exactly the table entry.
     */
    override fun getCharacter(key: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        val glyph = super.getCharacter(key, imeSubtype, isShifted)
        // the dotted capital I is not part of the tables
        if (isTurkishDottedI(key, imeSubtype, isShifted)) {
            // Uses the same two-escape suffix as the tables, on a base escape that appears in
            // neither table.
            return "\u0130\u0311\u0308"
        }
        return glyph
    }
}
