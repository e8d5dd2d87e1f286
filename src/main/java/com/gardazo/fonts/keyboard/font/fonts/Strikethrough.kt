package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Strikethrough : Font {
    override val id: String = "Strikethrough"
    override val displayName: String = "S\u0336t\u0336r\u0336i\u0336k\u0336e\u0336"
    override val letters = arrayOf<CharSequence>(
        "a\u0336", "b\u0336", "c\u0336", "d\u0336", "e\u0336", "f\u0336", "g\u0336", "h\u0336", "i\u0336", "j\u0336", "k\u0336", "l\u0336", "m\u0336", "n\u0336", "o\u0336",
        "p\u0336", "q\u0336", "r\u0336", "s\u0336", "t\u0336", "u\u0336", "v\u0336", "w\u0336", "x\u0336", "y\u0336", "z\u0336",
        "\u0131\u0336", "\u011F\u0336", "\u00FC\u0336", "\u00E5\u0336", "\u00F1\u0336", "\u00E7\u0336", "\u00EB\u0336", "\u015F\u0336", "\u00F6\u0336", "\u00E4\u0336"
    )
    override val shiftedLetters = arrayOf<CharSequence>(
        "A\u0336", "B\u0336", "C\u0336", "D\u0336", "E\u0336", "F\u0336", "G\u0336", "H\u0336", "I\u0336", "J\u0336", "K\u0336", "L\u0336", "M\u0336", "N\u0336", "O\u0336",
        "P\u0336", "Q\u0336", "R\u0336", "S\u0336", "T\u0336", "U\u0336", "V\u0336", "W\u0336", "X\u0336", "Y\u0336", "Z\u0336",
        "I\u0336", "G\u0306\u0336", "\u00DC\u0336", "\u00C5\u0336", "\u00D1\u0336", "\u00C7\u0336", "\u00CB\u0336", "S\u0327\u0336", "\u00D6\u0336", "\u00C4\u0336"
    )
    override val letterSpacing: Float = 0f
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val textScale: Float = 1f
    override val sizeScale: Float = 1f

    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence? {
        val c = super.getCharacter(index, imeSubtype, shifted)
        return when {
            isTurkishDottedI(index, imeSubtype, shifted) -> "\u0130\u0336"
            else -> c
        }
    }
}
