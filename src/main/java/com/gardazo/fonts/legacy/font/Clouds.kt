/*
 * Maps keys to letters that each carry the same pair of combining marks, U+0361 then U+035C, using
 * separate lowercase and uppercase tables of 36 entries. Each table holds 26 Latin letters
 * followed by 10 accented or special letters in matching order. getCharacter first takes the Font
 * default result, then replaces it with one fixed string when isTurkishDottedI reports a match, so
 * that single case bypasses the tables.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Clouds : Font {

    private val symbols = arrayOf<CharSequence>("a\u0361\u035C", "b\u0361\u035C", "c\u0361\u035C", "d\u0361\u035C", "e\u0361\u035C", "f\u0361\u035C", "g\u0361\u035C", "h\u0361\u035C", "i\u0361\u035C", "j\u0361\u035C", "k\u0361\u035C", "l\u0361\u035C", "m\u0361\u035C", "n\u0361\u035C", "o\u0361\u035C", "p\u0361\u035C", "q\u0361\u035C", "r\u0361\u035C", "s\u0361\u035C", "t\u0361\u035C", "u\u0361\u035C", "v\u0361\u035C", "w\u0361\u035C", "x\u0361\u035C", "y\u0361\u035C", "z\u0361\u035C", "\u0131\u0361\u035C", "\u011F\u0361\u035C", "\u00FC\u0361\u035C", "\u00E5\u0361\u035C", "\u00F1\u0361\u035C", "\u00E7\u0361\u035C", "\u00EB\u0361\u035C", "\u015F\u0361\u035C", "\u00F6\u0361\u035C", "\u00E4\u0361\u035C")

    /**
     * Lines up by index with symbols: index 26 pairs U+0131 with a plain I, and indices 27 and 33
     * spell the capital as a base letter plus a combining mark rather than one precomposed
     * character.
     */
    private val uppercaseSymbols = arrayOf<CharSequence>("A\u0361\u035C", "B\u0361\u035C", "C\u0361\u035C", "D\u0361\u035C", "E\u0361\u035C", "F\u0361\u035C", "G\u0361\u035C", "H\u0361\u035C", "I\u0361\u035C", "J\u0361\u035C", "K\u0361\u035C", "L\u0361\u035C", "M\u0361\u035C", "N\u0361\u035C", "O\u0361\u035C", "P\u0361\u035C", "Q\u0361\u035C", "R\u0361\u035C", "S\u0361\u035C", "T\u0361\u035C", "U\u0361\u035C", "V\u0361\u035C", "W\u0361\u035C", "X\u0361\u035C", "Y\u0361\u035C", "Z\u0361\u035C", "I\u0361\u035C", "G\u0306\u0361\u035C", "\u00DC\u0361\u035C", "\u00C5\u0361\u035C", "\u00D1\u0361\u035C", "\u00C7\u0361\u035C", "\u00CB\u0361\u035C", "S\u0327\u0361\u035C", "\u00D6\u0361\u035C", "\u00C4\u0361\u035C")

    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        val selectedChar = super.getCharacter(code, imeSubtype, isShifted)
        // The replacement keeps the same two combining marks, so it matches the rest of the table;
        // every other key gets the default lookup unchanged.
        return if (isTurkishDottedI(code, imeSubtype, isShifted)) {
            "\u0130\u0361\u035C"
        } else selectedChar
    }

    override val lowerCase: Array<CharSequence>
        get() = symbols

    override val spacing: Float
        get() = 0f

    override val isAlphabetic: Boolean
        get() = true

    override val isRightToLeft: Boolean
        get() = false

    override val widthScale: Float
        get() = 1f

    override val heightScale: Float
        get() = 1f

    override val upperCase: Array<CharSequence>
        get() = uppercaseSymbols

    override val displayName: String
        get() {
            return "C\u0361\u035Cl\u0361\u035Co\u0361\u035Cu\u0361\u035Cd\u0361\u035Cs"
        }

    override val name: String
        get() = super.name

    override val id: String
        get() = "Clouds"

    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return super.getLayoutResId(imeSubtype)
    }
}
