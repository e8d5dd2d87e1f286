package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Rays : Font {
    override val id: String = "Rays"
    override val displayName: String = "R\u0489a\u0489y\u0489s\u0489"
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val letterSpacing: Float = 0.0f
    override val textScale: Float = 1.0f
    override val sizeScale: Float = 1.0f
    /**
     * Indices 0 to 25 run a to z, and 26 to 35 hold ten further letters, each one escape before
     * the suffix.
     */
    override val letters: Array<CharSequence> = arrayOf(
        "a\u0489", "b\u0489", "c\u0489", "d\u0489", "e\u0489", "f\u0489", "g\u0489",
        "h\u0489", "i\u0489", "j\u0489", "k\u0489", "l\u0489", "m\u0489", "n\u0489", "o\u0489", "p\u0489",
        "q\u0489", "r\u0489", "s\u0489", "t\u0489", "u\u0489", "v\u0489", "w\u0489", "x\u0489", "y\u0489",
        "z\u0489", "\u0131\u0489", "\u011f\u0489", "\u00fc\u0489", "\u00e5\u0489", "\u00f1\u0489", "\u00e7\u0489",
        "\u00eb\u0489", "\u015f\u0489", "\u00f6\u0489", "\u00e4\u0489")
    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "A\u0489", "B\u0489", "C\u0489", "D\u0489", "E\u0489", "F\u0489", "G\u0489",
        "H\u0489", "I\u0489", "J\u0489", "K\u0489", "L\u0489", "M\u0489", "N\u0489", "O\u0489", "P\u0489",
        "Q\u0489", "R\u0489", "S\u0489", "T\u0489", "U\u0489", "V\u0489", "W\u0489", "X\u0489", "Y\u0489",
        "Z\u0489", "I\u0489", "G\u0306\u0489", "\u00dc\u0489", "\u00c5\u0489", "\u00d1\u0489", "\u00c7\u0489",
        "\u00cb\u0489", "S\u0327\u0489", "\u00d6\u0489", "\u00c4\u0489")

    /**
     * The table result is computed first and is replaced, whether or not it is null, when
     * isTurkishDottedI is true.
     */
    override fun getCharacter(key: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        val glyph = super.getCharacter(key, imeSubtype, isShifted)
        // the dotted capital I is not part of the tables
        if (isTurkishDottedI(key, imeSubtype, isShifted)) {
            return "\u0130\u0489"
        }
        return glyph
    }
}
