package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Stop : Font {
    override val id: String = "Stop"
    override val displayName: String = "S\u20E0T\u20E0O\u20E0P\u20E0"
    override val letters = arrayOf<CharSequence>(
        "a\u20E0", "b\u20E0", "c\u20E0", "d\u20E0", "e\u20E0", "f\u20E0", "g\u20E0", "h\u20E0", "i\u20E0", "j\u20E0", "k\u20E0", "l\u20E0", "m\u20E0", "n\u20E0", "o\u20E0",
        "p\u20E0", "q\u20E0", "r\u20E0", "s\u20E0", "t\u20E0", "u\u20E0", "v\u20E0", "w\u20E0", "x\u20E0", "y\u20E0", "z\u20E0",
        "\u0131\u20E0", "\u011F\u20E0", "\u00FC\u20E0", "\u00E5\u20E0", "\u00F1\u20E0", "\u00E7\u20E0", "\u00EB\u20E0", "\u015F\u20E0", "\u00F6\u20E0", "\u00E4\u20E0"
    )
    override val shiftedLetters = arrayOf<CharSequence>(
        "A\u20E0", "B\u20E0", "C\u20E0", "D\u20E0", "E\u20E0", "F\u20E0", "G\u20E0", "H\u20E0", "I\u20E0", "J\u20E0", "K\u20E0", "L\u20E0", "M\u20E0", "N\u20E0", "O\u20E0",
        "P\u20E0", "Q\u20E0", "R\u20E0", "S\u20E0", "T\u20E0", "U\u20E0", "V\u20E0", "W\u20E0", "X\u20E0", "Y\u20E0", "Z\u20E0",
        "I\u20E0", "G\u0306\u20E0", "\u00DC\u20E0", "\u00C5\u20E0", "\u00D1\u20E0", "\u00C7\u20E0", "\u00CB\u20E0", "S\u0327\u20E0", "\u00D6\u20E0", "\u00C4\u20E0"
    )
    override val letterSpacing: Float = 0f
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val textScale: Float = 1f
    override val sizeScale: Float = 1f

    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence? {
        val c = super.getCharacter(index, imeSubtype, shifted)
        return when {
            isTurkishDottedI(index, imeSubtype, shifted) -> "\u0130\u20E0"
            else -> c
        }
    }
}
