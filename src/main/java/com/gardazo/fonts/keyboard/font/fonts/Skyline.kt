/*
 * Supplies a keyboard font in which every letter carries a combining bridge above (U+0346) and an
 * inverted bridge below (U+033A). The letters and shiftedLetters getters hand out the lower and
 * upper tables. getCharacter uses the Font default, except when isTurkishDottedI is true, where it
 * returns İ with the same two marks. Both tables hold 36 entries in the same order: a to z
 * followed by ten extra letters.
 */
package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Letters with a bridge above and an inverted bridge below. */
class Skyline : Font {
    override val id = "Skyline"
    override val displayName = "S\u0346\u033Ak\u0346\u033Ay\u0346\u033Al\u0346\u033Ai\u0346\u033An\u0346\u033Ae\u0346\u033A"
    /**
     * A getter is evaluated on each access, so it can name lowerCaseChars even though that array
     * is initialized further down.
     */
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? {
        val sequence = super.getCharacter(index, imeSubtype, isShifted)
        // The fixed string bypasses the table, so the dotted capital gets the same two marks, in
        // the same order, that every table entry ends with.
        return if (isTurkishDottedI(index, imeSubtype, isShifted)) {
            // Dotted capital İ
            "İ\u0346\u033A"
        } else {
            sequence
        }
    }

    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        super.getLayoutResId(imeSubtype)

    override val shiftedLetters get() = upperCaseChars
    override val isCaseSensitive = true
    override val sizeScale = 1f
    override val textScale = 1f
    override val letterSpacing = 0f
    override val isExperimental = false

    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "a\u0346\u033A",
        "b\u0346\u033A",
        "c\u0346\u033A",
        "d\u0346\u033A",
        "e\u0346\u033A",
        "f\u0346\u033A",
        "g\u0346\u033A",
        "h\u0346\u033A",
        "i\u0346\u033A",
        "j\u0346\u033A",
        "k\u0346\u033A",
        "l\u0346\u033A",
        "m\u0346\u033A",
        "n\u0346\u033A",
        "o\u0346\u033A",
        "p\u0346\u033A",
        "q\u0346\u033A",
        "r\u0346\u033A",
        "s\u0346\u033A",
        "t\u0346\u033A",
        "u\u0346\u033A",
        "v\u0346\u033A",
        "w\u0346\u033A",
        "x\u0346\u033A",
        "y\u0346\u033A",
        "z\u0346\u033A",
        "ı\u0346\u033A",
        "ğ\u0346\u033A",
        "ü\u0346\u033A",
        "å\u0346\u033A",
        "ñ\u0346\u033A",
        "ç\u0346\u033A",
        "ë\u0346\u033A",
        "ş\u0346\u033A",
        "ö\u0346\u033A",
        "ä\u0346\u033A"
    )

    /**
     * Index 26 is plain I, paired with ı at the same index in the lower table. Ğ and Ş are written
     * as G and S plus a combining breve or cedilla, placed before the two skyline marks.
     */
    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "A\u0346\u033A",
        "B\u0346\u033A",
        "C\u0346\u033A",
        "D\u0346\u033A",
        "E\u0346\u033A",
        "F\u0346\u033A",
        "G\u0346\u033A",
        "H\u0346\u033A",
        "I\u0346\u033A",
        "J\u0346\u033A",
        "K\u0346\u033A",
        "L\u0346\u033A",
        "M\u0346\u033A",
        "N\u0346\u033A",
        "O\u0346\u033A",
        "P\u0346\u033A",
        "Q\u0346\u033A",
        "R\u0346\u033A",
        "S\u0346\u033A",
        "T\u0346\u033A",
        "U\u0346\u033A",
        "V\u0346\u033A",
        "W\u0346\u033A",
        "X\u0346\u033A",
        "Y\u0346\u033A",
        "Z\u0346\u033A",
        "I\u0346\u033A",
        "G\u0306\u0346\u033A",
        "Ü\u0346\u033A",
        "Å\u0346\u033A",
        "Ñ\u0346\u033A",
        "Ç\u0346\u033A",
        "Ë\u0346\u033A",
        "S\u0327\u0346\u033A",
        "Ö\u0346\u033A",
        "Ä\u0346\u033A"
    )

    override val name: String get() = super.name
}
