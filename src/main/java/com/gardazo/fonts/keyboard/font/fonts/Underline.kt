package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class Underline : Font {
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        capitalized: Boolean,
    ): CharSequence? =
        super.getCharacter(index, imeSubtype, capitalized).let {
            when {
                isTurkishDottedI(index, imeSubtype, capitalized) -> "İ͟"
                else -> it
            }
        }

    override val id: String
        get() = "Underline"
    override val displayName: String
        get() = "U͟n͟d͟e͟r͟l͟i͟n͟e"

    private val lowercase: Array<CharSequence> = arrayOf("a͟", "b͟", "c͟", "d͟", "e͟", "f͟", "g͟", "h͟", "i͟", "j͟", "k͟", "l͟", "m͟", "n͟", "o͟", "p͟", "q͟", "r͟", "s͟", "t͟", "u͟", "v͟", "w͟", "x͟", "y͟", "z͟", "ı͟", "ğ͟", "ü͟", "å͟", "ñ͟", "ç͟", "ë͟", "ş͟", "ö͟", "ä͟"
    )
    /**
     * Index 26 pairs lowercase "ı͟" with a plain "I͟". This table has no dotted capital I, so
     * getCharacter has to provide it.
     */
    private val uppercase: Array<CharSequence> = arrayOf("A͟", "B͟", "C͟", "D͟", "E͟", "F͟", "G͟", "H͟", "I͟", "J͟", "K͟", "L͟", "M͟", "N͟", "O͟", "P͟", "Q͟", "R͟", "S͟", "T͟", "U͟", "V͟", "W͟", "X͟", "Y͟", "Z͟", "I͟", "Ğ͟", "Ü͟", "Å͟", "Ñ͟", "Ç͟", "Ë͟", "Ş͟", "Ö͟", "Ä͟"
    )
    override val isCaseSensitive: Boolean
        get() = true
    override val letters: Array<CharSequence>
        get() = lowercase
    override val shiftedLetters: Array<CharSequence>
        get() = uppercase
}
