package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Birds : Font {
    override val id = "Birds"

    override val displayName = "B\u0488i\u0488r\u0488d\u0488s\u0488"

    override val letters: Array<CharSequence> = arrayOf(
        "a\u0488", "b\u0488", "c\u0488", "d\u0488", "e\u0488", "f\u0488", "g\u0488", "h\u0488", "i\u0488", "j\u0488", "k\u0488",
        "l\u0488", "m\u0488", "n\u0488", "o\u0488", "p\u0488", "q\u0488", "r\u0488", "s\u0488", "t\u0488", "u\u0488",
        "v\u0488", "w\u0488", "x\u0488", "y\u0488", "z\u0488", "\u0131\u0488", "\u011f\u0488", "\u00fc\u0488", "\u00e5\u0488", "\u00f1\u0488", "\u00e7\u0488", "\u00eb\u0488", "\u015f\u0488", "\u00f6\u0488", "\u00e4\u0488"
    )

    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "A\u0488", "B\u0488", "C\u0488", "D\u0488", "E\u0488", "F\u0488", "G\u0488",
        "H\u0488", "I\u0488", "J\u0488", "K\u0488", "L\u0488", "M\u0488", "N\u0488",
        "O\u0488", "P\u0488", "Q\u0488", "R\u0488", "S\u0488", "T\u0488", "U\u0488",
        "V\u0488", "W\u0488", "X\u0488", "Y\u0488", "Z\u0488", "I\u0488", "G\u0306\u0488",
        "\u00dc\u0488", "\u00c5\u0488", "\u00d1\u0488", "\u00c7\u0488", "\u00cb\u0488", "S\u0327\u0488", "\u00d6\u0488", "\u00c4\u0488"
    )

    override val sizeScale = 1f
    override val textScale = 1.0f

    override val isCaseSensitive = true
    override val isExperimental = false
    override val letterSpacing = 0.0f

    /**
     * Only the isTurkishDottedI case differs from the default lookup.
     */
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, uppercase: Boolean): CharSequence? {
        // Evaluated before the check, even when the special case replaces it.
        val default = super.getCharacter(index, imeSubtype, uppercase)
        return when {
            isTurkishDottedI(index, imeSubtype, uppercase) -> "\u0130\u0488"
            else -> default
        }
    }
}
