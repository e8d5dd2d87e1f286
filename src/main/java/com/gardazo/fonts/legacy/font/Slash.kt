package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Slash : Font {
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
        val character = super.getCharacter(index, imeSubtype, shifted)
        return if (isTurkishDottedI(index, imeSubtype, shifted)) {
            "İ\u0338"
        } else {
            character
        }
    }

    /**
     * Must stay the same length and order as upperCaseGlyphs; slot 27 is the dotless ı.
     */
    override val lowerCaseGlyphs: Array<CharSequence> = arrayOf(
        "a\u0338", // 01
        "b\u0338", // 02
        "c\u0338", // 03
        "d\u0338", // 04
        "e\u0338", // 05
        "f\u0338", // 06
        "g\u0338", // 07
        "h\u0338", // 08
        "i\u0338", // 09
        "j\u0338", // 10
        "k\u0338", // 11
        "l\u0338", // 12
        "m\u0338", // 13
        "n\u0338", // 14
        "o\u0338", // 15
        "p\u0338", // 16
        "q\u0338", // 17
        "r\u0338", // 18
        "s\u0338", // 19
        "t\u0338", // 20
        "u\u0338", // 21
        "v\u0338", // 22
        "w\u0338", // 23
        "x\u0338", // 24
        "y\u0338", // 25
        "z\u0338", // 26
        "ı\u0338", // 27
        "ğ\u0338", // 28
        "ü\u0338", // 29
        "å\u0338", // 30
        "ñ\u0338", // 31
        "ç\u0338", // 32
        "ë\u0338", // 33
        "ş\u0338", // 34
        "ö\u0338", // 35
        "ä\u0338", // 36
    )

    /**
     * Slots 28 and 34 build Ğ and Ş from a base letter plus a combining breve or cedilla placed
     * before the overlay. That makes them three chars long where their neighbours are two.
     */
    override val upperCaseGlyphs: Array<CharSequence> = arrayOf(
        "A\u0338", // 01
        "B\u0338", // 02
        "C\u0338", // 03
        "D\u0338", // 04
        "E\u0338", // 05
        "F\u0338", // 06
        "G\u0338", // 07
        "H\u0338", // 08
        "I\u0338", // 09
        "J\u0338", // 10
        "K\u0338", // 11
        "L\u0338", // 12
        "M\u0338", // 13
        "N\u0338", // 14
        "O\u0338", // 15
        "P\u0338", // 16
        "Q\u0338", // 17
        "R\u0338", // 18
        "S\u0338", // 19
        "T\u0338", // 20
        "U\u0338", // 21
        "V\u0338", // 22
        "W\u0338", // 23
        "X\u0338", // 24
        "Y\u0338", // 25
        "Z\u0338", // 26
        "I\u0338", // 27
        "G\u0306\u0338", // 28
        "Ü\u0338", // 29
        "Å\u0338", // 30
        "Ñ\u0338", // 31
        "Ç\u0338", // 32
        "Ë\u0338", // 33
        "S\u0327\u0338", // 34
        "Ö\u0338", // 35
        "Ä\u0338", // 36
    )

    override val fontId: String = "Slash"
    /**
     * Each letter of the name is followed by the same overlay mark.
     */
    override val displayName: String = "S\u0338l\u0338a\u0338s\u0338h\u0338"
    override val heightScale: Float = 1.0f
    override val widthScale: Float = 1.0f
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true
    override val isRightToLeft: Boolean = false
}
