package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Arrows : Font {
    override val id = "Arrows"

    override val displayName = "A\u034er\u034er\u034eo\u034ew\u034es\u034e"

    override val letters: Array<CharSequence> = arrayOf(
        "a\u034e", "b\u034e", "c\u034e", "d\u034e", "e\u034e", "f\u034e", "g\u034e", "h\u034e", "i\u034e", "j\u034e", "k\u034e",
        "l\u034e", "m\u034e", "n\u034e", "o\u034e", "p\u034e", "q\u034e", "r\u034e", "s\u034e", "t\u034e", "u\u034e",
        "v\u034e", "w\u034e", "x\u034e", "y\u034e", "z\u034e", "\u0131\u034e", "\u011f\u034e", "\u00fc\u034e", "\u00e5\u034e", "\u00f1\u034e", "\u00e7\u034e", "\u00eb\u034e", "\u015f\u034e", "\u00f6\u034e", "\u00e4\u034e"
    )

    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "A\u034e", "B\u034e", "C\u034e", "D\u034e", "E\u034e", "F\u034e", "G\u034e",
        "H\u034e", "I\u034e", "J\u034e", "K\u034e", "L\u034e", "M\u034e", "N\u034e",
        "O\u034e", "P\u034e", "Q\u034e", "R\u034e", "S\u034e", "T\u034e", "U\u034e",
        "V\u034e", "W\u034e", "X\u034e", "Y\u034e", "Z\u034e", "I\u034e", "G\u0306\u034e",
        "\u00dc\u034e", "\u00c5\u034e", "\u00d1\u034e", "\u00c7\u034e", "\u00cb\u034e", "S\u0327\u034e", "\u00d6\u034e", "\u00c4\u034e"
    )

    override val sizeScale = 1.0f
    override val textScale = 1.0f

    override val isCaseSensitive = true
    override val isExperimental = false
    override val letterSpacing = 0.0f

    /**
     * The when has only one special case, so every other key keeps the default result unchanged.
     */
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, uppercase: Boolean): CharSequence? {
        // Computed before the check, even in the case where the override below discards it.
        val default = super.getCharacter(index, imeSubtype, uppercase)
        return when {
            isTurkishDottedI(index, imeSubtype, uppercase) -> "\u0130\u034e"
            else -> default
        }
    }
}
