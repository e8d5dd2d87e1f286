package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Underline : Font {
    override val id: String = "Underline"

    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, isUpperCase: Boolean): CharSequence {
        val sequence = super.getCharacter(index, imeSubtype, isUpperCase)
        return if (isTurkishDottedI(index, imeSubtype, isUpperCase)) {
            "İ\u035F"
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
     * U+035F is a double-width mark that spans its letter and the next. The last e therefore
     * carries none and is still underlined.
     */
    override val displayName = "U\u035Fn\u035Fd\u035Fe\u035Fr\u035Fl\u035Fi\u035Fn\u035Fe"

    override val lowerCase: Array<CharSequence> = arrayOf(
        "a\u035F",
        "b\u035F",
        "c\u035F",
        "d\u035F",
        "e\u035F",
        "f\u035F",
        "g\u035F",
        "h\u035F",
        "i\u035F",
        "j\u035F",
        "k\u035F",
        "l\u035F",
        "m\u035F",
        "n\u035F",
        "o\u035F",
        "p\u035F",
        "q\u035F",
        "r\u035F",
        "s\u035F",
        "t\u035F",
        "u\u035F",
        "v\u035F",
        "w\u035F",
        "x\u035F",
        "y\u035F",
        "z\u035F",
        "ı\u035F",
        "ğ\u035F",
        "ü\u035F",
        "å\u035F",
        "ñ\u035F",
        "ç\u035F",
        "ë\u035F",
        "ş\u035F",
        "ö\u035F",
        "ä\u035F"
    )

    override val upperCase: Array<CharSequence> = arrayOf(
        "A\u035F",
        "B\u035F",
        "C\u035F",
        "D\u035F",
        "E\u035F",
        "F\u035F",
        "G\u035F",
        "H\u035F",
        "I\u035F",
        "J\u035F",
        "K\u035F",
        "L\u035F",
        "M\u035F",
        "N\u035F",
        "O\u035F",
        "P\u035F",
        "Q\u035F",
        "R\u035F",
        "S\u035F",
        "T\u035F",
        "U\u035F",
        "V\u035F",
        "W\u035F",
        "X\u035F",
        "Y\u035F",
        "Z\u035F",
        "I\u035F",
        "G\u0306\u035F",
        "Ü\u035F",
        "Å\u035F",
        "Ñ\u035F",
        "Ç\u035F",
        "Ë\u035F",
        "S\u0327\u035F",
        "Ö\u035F",
        "Ä\u035F"
    )


}
