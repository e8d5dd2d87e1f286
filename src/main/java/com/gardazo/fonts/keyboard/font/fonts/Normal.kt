/*
 * Supplies the unstyled Latin font. Two parallel 36-entry arrays back letters and shiftedLetters.
 * getCharacter keeps Font's default lookup and changes only the Turkish shifted i, because entry
 * 26 of the shifted array is the undotted I.
 */
package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Plain letters, typed as they are. */
class Normal : Font {
    override val id = "Normal"
    override val displayName = "Normal"
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? {
        // Font's default result is returned unless the Turkish case applies. In this font that
        // case yields the single precomposed İ, not a letter plus a combining dot.
        val sequence = super.getCharacter(index, imeSubtype, isShifted)
        // Turkish shifted 'i' gets the styled capital plus U+0307 combining dot above.
        return if (isTurkishDottedI(index, imeSubtype, isShifted)) {
            "İ"
        } else {
            sequence
        }
    }

    /**
     * Keeps the inherited layout for every subtype, unlike NormalRussian, which returns 0 outside
     * Russian QWERTY.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        super.getLayoutResId(imeSubtype)

    override val shiftedLetters get() = upperCaseChars
    override val isCaseSensitive = true
    override val sizeScale = 1f
    override val textScale = 1f
    override val letterSpacing = 0f
    override val isExperimental = false

    /**
     * Entries 0 to 25 are a to z, and 26 is the dotless ı. Entries 27 to 35 are precomposed
     * accented letters. upperCaseChars matches index for index, so index 27 gives ğ unshifted and
     * Ğ shifted.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "a",
        "b",
        "c",
        "d",
        "e",
        "f",
        "g",
        "h",
        "i",
        "j",
        "k",
        "l",
        "m",
        "n",
        "o",
        "p",
        "q",
        "r",
        "s",
        "t",
        "u",
        "v",
        "w",
        "x",
        "y",
        "z",
        "ı",
        "ğ",
        "ü",
        "å",
        "ñ",
        "ç",
        "ë",
        "ş",
        "ö",
        "ä"
    )

    /**
     * Accented capitals are the styled base letter plus a combining mark. Entry 26 is the undotted
     * capital I; the dotted form comes from getCharacter.
     */
    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z",
        "I",
        "Ğ",
        "Ü",
        "Å",
        "Ñ",
        "Ç",
        "Ë",
        "Ş",
        "Ö",
        "Ä"
    )

    override val name: String get() = super.name
}
