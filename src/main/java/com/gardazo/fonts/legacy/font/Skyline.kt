package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Skyline : Font {

    /**
     * The supertype is always asked first, and its result is thrown away when isTurkishDottedI is
     * true for this index, subtype and shift state. The swap is needed because neither table holds
     * a dotted capital I; slot 27 of upperCaseGlyphs is plain I.
     */
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
        val character = super.getCharacter(index, imeSubtype, shifted)
        return if (isTurkishDottedI(index, imeSubtype, shifted)) {
            "İ\u0346\u033a"
        } else {
            character
        }
    }

    /**
     * Order must match upperCaseGlyphs entry for entry; slots 27 to 36 follow z, and slot 27 is
     * the dotless ı.
     */
    override val lowerCaseGlyphs: Array<CharSequence> = arrayOf(
        "a\u0346\u033a", // 01
        "b\u0346\u033a", // 02
        "c\u0346\u033a", // 03
        "d\u0346\u033a", // 04
        "e\u0346\u033a", // 05
        "f\u0346\u033a", // 06
        "g\u0346\u033a", // 07
        "h\u0346\u033a", // 08
        "i\u0346\u033a", // 09
        "j\u0346\u033a", // 10
        "k\u0346\u033a", // 11
        "l\u0346\u033a", // 12
        "m\u0346\u033a", // 13
        "n\u0346\u033a", // 14
        "o\u0346\u033a", // 15
        "p\u0346\u033a", // 16
        "q\u0346\u033a", // 17
        "r\u0346\u033a", // 18
        "s\u0346\u033a", // 19
        "t\u0346\u033a", // 20
        "u\u0346\u033a", // 21
        "v\u0346\u033a", // 22
        "w\u0346\u033a", // 23
        "x\u0346\u033a", // 24
        "y\u0346\u033a", // 25
        "z\u0346\u033a", // 26
        "ı\u0346\u033a", // 27
        "ğ\u0346\u033a", // 28
        "ü\u0346\u033a", // 29
        "å\u0346\u033a", // 30
        "ñ\u0346\u033a", // 31
        "ç\u0346\u033a", // 32
        "ë\u0346\u033a", // 33
        "ş\u0346\u033a", // 34
        "ö\u0346\u033a", // 35
        "ä\u0346\u033a", // 36
    )

    /**
     * Slots 28 and 34 build the letter from G or S plus a separate combining breve or cedilla
     * rather than a precomposed letter. Those entries are one char longer than their neighbours:
     * G, breve and the two marks make four chars.
     */
    override val upperCaseGlyphs: Array<CharSequence> = arrayOf(
        "A\u0346\u033a", // 01
        "B\u0346\u033a", // 02
        "C\u0346\u033a", // 03
        "D\u0346\u033a", // 04
        "E\u0346\u033a", // 05
        "F\u0346\u033a", // 06
        "G\u0346\u033a", // 07
        "H\u0346\u033a", // 08
        "I\u0346\u033a", // 09
        "J\u0346\u033a", // 10
        "K\u0346\u033a", // 11
        "L\u0346\u033a", // 12
        "M\u0346\u033a", // 13
        "N\u0346\u033a", // 14
        "O\u0346\u033a", // 15
        "P\u0346\u033a", // 16
        "Q\u0346\u033a", // 17
        "R\u0346\u033a", // 18
        "S\u0346\u033a", // 19
        "T\u0346\u033a", // 20
        "U\u0346\u033a", // 21
        "V\u0346\u033a", // 22
        "W\u0346\u033a", // 23
        "X\u0346\u033a", // 24
        "Y\u0346\u033a", // 25
        "Z\u0346\u033a", // 26
        "I\u0346\u033a", // 27
        "G\u0306\u0346\u033a", // 28
        "Ü\u0346\u033a", // 29
        "Å\u0346\u033a", // 30
        "Ñ\u0346\u033a", // 31
        "Ç\u0346\u033a", // 32
        "Ë\u0346\u033a", // 33
        "S\u0327\u0346\u033a", // 34
        "Ö\u0346\u033a", // 35
        "Ä\u0346\u033a", // 36
    )

    override val fontId: String = "Skyline"
    /**
     * Each of the seven letters carries the same two marks as the glyph tables.
     */
    override val displayName: String = "S\u0346\u033ak\u0346\u033ay\u0346\u033al\u0346\u033ai\u0346\u033an\u0346\u033ae\u0346\u033a"
    override val heightScale: Float = 1.0f
    override val widthScale: Float = 1.0f
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true
    override val isRightToLeft: Boolean = false
}
