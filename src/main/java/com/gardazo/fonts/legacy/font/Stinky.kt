package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Stinky : Font {
    override val id: String = "Stinky"

    /**
     * The default result is always computed first. When isTurkishDottedI holds, that result is
     * discarded and İ plus the mark is returned instead, because neither table contains a dotted
     * capital I.
     */
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, isUpperCase: Boolean): CharSequence {
        val sequence = super.getCharacter(index, imeSubtype, isUpperCase)
        return if (isTurkishDottedI(index, imeSubtype, isUpperCase)) {
            "İ̾"
        } else {
            sequence
        }
    }

    override val spacing: Float = 0f

    override val isAlphabetic = true
    override val isRightToLeft = false
    override val widthScale = 1f
    override val heightScale = 1f
    override val displayName = "S̾t̾i̾n̾k̾y̾"

    override val lowerCase: Array<CharSequence> = arrayOf(
        "a\u033E", "b\u033E", "c\u033E", "d\u033E", "e\u033E", "f\u033E", "g\u033E", "h\u033E", "i\u033E",
        "j\u033E", "k\u033E", "l\u033E", "m\u033E", "n\u033E", "o\u033E", "p\u033E", "q\u033E", "r\u033E",
        "s\u033E", "t\u033E", "u\u033E", "v\u033E", "w\u033E", "x\u033E", "y\u033E", "z\u033E", "ı\u033E",
        "ğ\u033E", "ü\u033E", "å\u033E", "ñ\u033E", "ç\u033E", "ë\u033E", "ş\u033E", "ö\u033E", "ä\u033E"
    )

    /**
     * Entries line up by index with lowerCase, so ı at index 26 pairs with plain I.
     */
    override val upperCase: Array<CharSequence> = arrayOf(
        "A\u033E", "B\u033E", "C\u033E", "D\u033E", "E\u033E", "F\u033E", "G\u033E", "H\u033E", "I\u033E", "J\u033E",
        "K\u033E", "L\u033E", "M\u033E", "N\u033E", "O\u033E", "P\u033E", "Q\u033E", "R\u033E", "S\u033E", "T\u033E",
        "U\u033E", "V\u033E", "W\u033E", "X\u033E", "Y\u033E", "Z\u033E", "I\u033E", "G\u0306\u033E", "Ü\u033E", "Å\u033E",
        "Ñ\u033E", "Ç\u033E", "Ë\u033E", "S\u0327\u033E", "Ö\u033E", "Ä\u033E"
    )


}
