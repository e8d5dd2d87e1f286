package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Stop : Font {
    override val id: String = "Stop"

    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, isUpperCase: Boolean): CharSequence {
        val sequence = super.getCharacter(index, imeSubtype, isUpperCase)
        return if (isTurkishDottedI(index, imeSubtype, isUpperCase)) {
            "İ\u20E0"
        } else {
            sequence
        }
    }

    override val spacing: Float = 0f

    override val isAlphabetic = true
    override val isRightToLeft = false
    override val widthScale = 1f
    override val heightScale = 1f
    override val displayName = "S\u20E0T\u20E0O\u20E0P\u20E0"

    override val lowerCase: Array<CharSequence> = arrayOf(
        "a\u20E0", "b\u20E0", "c\u20E0", "d\u20E0", "e\u20E0", "f\u20E0", "g\u20E0", "h\u20E0", "i\u20E0",
        "j\u20E0", "k\u20E0", "l\u20E0", "m\u20E0", "n\u20E0", "o\u20E0", "p\u20E0", "q\u20E0", "r\u20E0",
        "s\u20E0", "t\u20E0", "u\u20E0", "v\u20E0", "w\u20E0", "x\u20E0", "y\u20E0", "z\u20E0", "ı\u20E0",
        "ğ\u20E0", "ü\u20E0", "å\u20E0", "ñ\u20E0", "ç\u20E0", "ë\u20E0", "ş\u20E0", "ö\u20E0", "ä\u20E0"
    )

    /**
     * Ğ and Ş are written as G and S plus a separate escape placed before the mark; the other
     * extra capitals are single characters.
     */
    override val upperCase: Array<CharSequence> = arrayOf(
        "A\u20E0", "B\u20E0", "C\u20E0", "D\u20E0", "E\u20E0", "F\u20E0", "G\u20E0", "H\u20E0", "I\u20E0", "J\u20E0",
        "K\u20E0", "L\u20E0", "M\u20E0", "N\u20E0", "O\u20E0", "P\u20E0", "Q\u20E0", "R\u20E0", "S\u20E0", "T\u20E0",
        "U\u20E0", "V\u20E0", "W\u20E0", "X\u20E0", "Y\u20E0", "Z\u20E0", "I\u20E0", "G\u0306\u20E0", "Ü\u20E0", "Å\u20E0",
        "Ñ\u20E0", "Ç\u20E0", "Ë\u20E0", "S\u0327\u20E0", "Ö\u20E0", "Ä\u20E0"
    )


}
