package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Clouds : Font {
    override val id: String = "Clouds"
    override val letters: Array<CharSequence>
        get() = lowerGlyphs
    override val shiftedLetters: Array<CharSequence>
        get() = upperGlyphs

    override val displayName: String = "C\u0361\u035cl\u0361\u035co\u0361\u035cu\u0361\u035cd\u0361\u035cs"
    override val isCaseSensitive = true
    override val isExperimental = false
    override val letterSpacing = 0.0f
    override val textScale = 1.0f
    override val sizeScale = 1.0f
    /**
     * Indexes 0 to 25 are a to z; 26 to 35 are single BMP code points, so every entry is three
     * chars long.
     */
    val lowerGlyphs: Array<CharSequence> = arrayOf(
        "a\u0361\u035c",
        "b\u0361\u035c",
        "c\u0361\u035c",
        "d\u0361\u035c",
        "e\u0361\u035c",
        "f\u0361\u035c",
        "g\u0361\u035c",
        "h\u0361\u035c",
        "i\u0361\u035c",
        "j\u0361\u035c",
        "k\u0361\u035c",
        "l\u0361\u035c",
        "m\u0361\u035c",
        "n\u0361\u035c",
        "o\u0361\u035c",
        "p\u0361\u035c",
        "q\u0361\u035c",
        "r\u0361\u035c",
        "s\u0361\u035c",
        "t\u0361\u035c",
        "u\u0361\u035c",
        "v\u0361\u035c",
        "w\u0361\u035c",
        "x\u0361\u035c",
        "y\u0361\u035c",
        "z\u0361\u035c",
        "\u0131\u0361\u035c",
        "\u011f\u0361\u035c",
        "\u00fc\u0361\u035c",
        "\u00e5\u0361\u035c",
        "\u00f1\u0361\u035c",
        "\u00e7\u0361\u035c",
        "\u00eb\u0361\u035c",
        "\u015f\u0361\u035c",
        "\u00f6\u0361\u035c",
        "\u00e4\u0361\u035c",
    )
    /**
     * Mostly the uppercase of lowerGlyphs at the same index, but index 26 is plain I, and indexes
     * 27 and 33 write a base letter plus a separate extra code unit, making them one char longer
     * than their lowercase partners.
     */
    val upperGlyphs: Array<CharSequence> = arrayOf(
        "A\u0361\u035c",
        "B\u0361\u035c",
        "C\u0361\u035c",
        "D\u0361\u035c",
        "E\u0361\u035c",
        "F\u0361\u035c",
        "G\u0361\u035c",
        "H\u0361\u035c",
        "I\u0361\u035c",
        "J\u0361\u035c",
        "K\u0361\u035c",
        "L\u0361\u035c",
        "M\u0361\u035c",
        "N\u0361\u035c",
        "O\u0361\u035c",
        "P\u0361\u035c",
        "Q\u0361\u035c",
        "R\u0361\u035c",
        "S\u0361\u035c",
        "T\u0361\u035c",
        "U\u0361\u035c",
        "V\u0361\u035c",
        "W\u0361\u035c",
        "X\u0361\u035c",
        "Y\u0361\u035c",
        "Z\u0361\u035c",
        "I\u0361\u035c",
        "G\u0306\u0361\u035c",
        "\u00dc\u0361\u035c",
        "\u00c5\u0361\u035c",
        "\u00d1\u0361\u035c",
        "\u00c7\u0361\u035c",
        "\u00cb\u0361\u035c",
        "S\u0327\u0361\u035c",
        "\u00d6\u0361\u035c",
        "\u00c4\u0361\u035c",
    )

    /**
     * Always calls the inherited lookup first, then returns the fixed string below instead when
     * isTurkishDottedI accepts the same three arguments; otherwise the inherited result, null
     * included, passes through unchanged.
     */
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, unicode: Boolean): CharSequence? {
        val baseCharacter = super.getCharacter(index, imeSubtype, unicode)
        return if (isTurkishDottedI(index, imeSubtype, unicode)) {
            "\u0130\u0361\u035c"
        } else {
            baseCharacter
        }
    }
}
