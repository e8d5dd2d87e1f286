package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Stinky : Font {
    override val id: String = "Stinky"
    override val displayName: String = "S\u033Et\u033Ei\u033En\u033Ek\u033Ey\u033E"
    override val letters = arrayOf<CharSequence>(
        "a\u033E", "b\u033E", "c\u033E", "d\u033E", "e\u033E", "f\u033E", "g\u033E", "h\u033E", "i\u033E", "j\u033E", "k\u033E", "l\u033E", "m\u033E", "n\u033E", "o\u033E",
        "p\u033E", "q\u033E", "r\u033E", "s\u033E", "t\u033E", "u\u033E", "v\u033E", "w\u033E", "x\u033E", "y\u033E", "z\u033E",
        "\u0131\u033E", "\u011F\u033E", "\u00FC\u033E", "\u00E5\u033E", "\u00F1\u033E", "\u00E7\u033E", "\u00EB\u033E", "\u015F\u033E", "\u00F6\u033E", "\u00E4\u033E"
    )
    /**
     * Matches letters index for index. Entries 27 and 33 pair a base letter with a separate
     * combining accent rather than a precomposed letter, so each holds three code points.
     */
    override val shiftedLetters = arrayOf<CharSequence>(
        "A\u033E", "B\u033E", "C\u033E", "D\u033E", "E\u033E", "F\u033E", "G\u033E", "H\u033E", "I\u033E", "J\u033E", "K\u033E", "L\u033E", "M\u033E", "N\u033E", "O\u033E",
        "P\u033E", "Q\u033E", "R\u033E", "S\u033E", "T\u033E", "U\u033E", "V\u033E", "W\u033E", "X\u033E", "Y\u033E", "Z\u033E",
        "I\u033E", "G\u0306\u033E", "\u00DC\u033E", "\u00C5\u033E", "\u00D1\u033E", "\u00C7\u033E", "\u00CB\u033E", "S\u0327\u033E", "\u00D6\u033E", "\u00C4\u033E"
    )
    override val letterSpacing: Float = 0f
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val textScale: Float = 1f
    override val sizeScale: Float = 1f

    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence? {
        val c = super.getCharacter(index, imeSubtype, shifted)
        return when {
            isTurkishDottedI(index, imeSubtype, shifted) -> "\u0130\u033E"
            else -> c
        }
    }
}
