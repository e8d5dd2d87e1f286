package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Strikethrough : Font {
    override val id: String = "Strikethrough"

    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, isUpperCase: Boolean): CharSequence {
        val sequence = super.getCharacter(index, imeSubtype, isUpperCase)
        return if (isTurkishDottedI(index, imeSubtype, isUpperCase)) {
            "İ\u0336"
        } else {
            sequence
        }
    }

    override val spacing: Float = 0f

    override val isAlphabetic = true
    override val isRightToLeft = false
    override val widthScale = 1f
    override val heightScale = 1f
    /**
     * Every letter carries its own U+0336 long stroke overlay, so the name shows as one continuous
     * line.
     */
    override val displayName = "S\u0336t\u0336r\u0336i\u0336k\u0336e\u0336"

    /**
     * Each entry is a base letter plus U+0336, two chars long. Indices 26–35 hold ı ğ ü å ñ ç ë ş
     * ö ä, after the 26 Latin letters.
     */
    override val lowerCase: Array<CharSequence> = arrayOf(
        "a\u0336",
        "b\u0336",
        "c\u0336",
        "d\u0336",
        "e\u0336",
        "f\u0336",
        "g\u0336",
        "h\u0336",
        "i\u0336",
        "j\u0336",
        "k\u0336",
        "l\u0336",
        "m\u0336",
        "n\u0336",
        "o\u0336",
        "p\u0336",
        "q\u0336",
        "r\u0336",
        "s\u0336",
        "t\u0336",
        "u\u0336",
        "v\u0336",
        "w\u0336",
        "x\u0336",
        "y\u0336",
        "z\u0336",
        "ı\u0336",
        "ğ\u0336",
        "ü\u0336",
        "å\u0336",
        "ñ\u0336",
        "ç\u0336",
        "ë\u0336",
        "ş\u0336",
        "ö\u0336",
        "ä\u0336"
    )

    override val upperCase: Array<CharSequence> = arrayOf(
        "A\u0336",
        "B\u0336",
        "C\u0336",
        "D\u0336",
        "E\u0336",
        "F\u0336",
        "G\u0336",
        "H\u0336",
        "I\u0336",
        "J\u0336",
        "K\u0336",
        "L\u0336",
        "M\u0336",
        "N\u0336",
        "O\u0336",
        "P\u0336",
        "Q\u0336",
        "R\u0336",
        "S\u0336",
        "T\u0336",
        "U\u0336",
        "V\u0336",
        "W\u0336",
        "X\u0336",
        "Y\u0336",
        "Z\u0336",
        "I\u0336",
        "G\u0306\u0336",
        "Ü\u0336",
        "Å\u0336",
        "Ñ\u0336",
        "Ç\u0336",
        "Ë\u0336",
        "S\u0327\u0336",
        "Ö\u0336",
        "Ä\u0336"
    )


}
