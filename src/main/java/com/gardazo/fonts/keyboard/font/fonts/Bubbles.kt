package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Bubbles : Font {
    override val id = "Bubbles"

    /**
     * Uses the same two-mark suffix after every visible letter, matching the key entries below.
     */
    override val displayName = "B\u0366\u0325u\u0366\u0325b\u0366\u0325b\u0366\u0325l\u0366\u0325e\u0366\u0325s\u0366\u0325"

    override val letters: Array<CharSequence> = arrayOf(
        "a\u0366\u0325", "b\u0366\u0325", "c\u0366\u0325", "d\u0366\u0325", "e\u0366\u0325", "f\u0366\u0325", "g\u0366\u0325", "h\u0366\u0325", "i\u0366\u0325", "j\u0366\u0325", "k\u0366\u0325",
        "l\u0366\u0325", "m\u0366\u0325", "n\u0366\u0325", "o\u0366\u0325", "p\u0366\u0325", "q\u0366\u0325", "r\u0366\u0325", "s\u0366\u0325", "t\u0366\u0325", "u\u0366\u0325",
        "v\u0366\u0325", "w\u0366\u0325", "x\u0366\u0325", "y\u0366\u0325", "z\u0366\u0325", "\u0131\u0366\u0325", "\u011f\u0366\u0325", "\u00fc\u0366\u0325", "\u00e5\u0366\u0325", "\u00f1\u0366\u0325", "\u00e7\u0366\u0325", "\u00eb\u0366\u0325", "\u015f\u0366\u0325", "\u00f6\u0366\u0325", "\u00e4\u0366\u0325"
    )

    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "A\u0366\u0325", "B\u0366\u0325", "C\u0366\u0325", "D\u0366\u0325", "E\u0366\u0325", "F\u0366\u0325", "G\u0366\u0325",
        "H\u0366\u0325", "I\u0366\u0325", "J\u0366\u0325", "K\u0366\u0325", "L\u0366\u0325", "M\u0366\u0325", "N\u0366\u0325",
        "O\u0366\u0325", "P\u0366\u0325", "Q\u0366\u0325", "R\u0366\u0325", "S\u0366\u0325", "T\u0366\u0325", "U\u0366\u0325",
        "V\u0366\u0325", "W\u0366\u0325", "X\u0366\u0325", "Y\u0366\u0325", "Z\u0366\u0325", "I\u0366\u0325", "G\u0306\u0366\u0325",
        "\u00dc\u0366\u0325", "\u00c5\u0366\u0325", "\u00d1\u0366\u0325", "\u00c7\u0366\u0325", "\u00cb\u0366\u0325", "S\u0327\u0366\u0325", "\u00d6\u0366\u0325", "\u00c4\u0366\u0325"
    )

    override val sizeScale = 1f
    override val textScale = 1.0f

    override val isExperimental = false
    override val isCaseSensitive = true
    override val letterSpacing = 0.0f

    /**
     * Apart from the isTurkishDottedI case, every index, subtype and case combination returns the
     * default result unchanged.
     */
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, uppercase: Boolean): CharSequence? {
        // Fetched before the check, so it is computed even in the one case where it is discarded.
        val default = super.getCharacter(index, imeSubtype, uppercase)
        return when {
            isTurkishDottedI(index, imeSubtype, uppercase) -> "\u0130\u0366\u0325"
            else -> default
        }
    }
}
