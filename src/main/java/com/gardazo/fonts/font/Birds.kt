/*
 * Supplies a Font built like Arrows but with a different appended escape, so every entry,
 * including each letter of the display name, is its letter followed by that one suffix. Both
 * tables hold 36 index-aligned entries, a to z then ten extra letters.
 */
package com.gardazo.fonts.font

class Birds : Font {
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "a\u0488", "b\u0488", "c\u0488", "d\u0488", "e\u0488", "f\u0488", "g\u0488", "h\u0488", "i\u0488", "j\u0488",
            "k\u0488", "l\u0488", "m\u0488", "n\u0488", "o\u0488", "p\u0488", "q\u0488", "r\u0488", "s\u0488", "t\u0488",
            "u\u0488", "v\u0488", "w\u0488", "x\u0488", "y\u0488", "z\u0488", "ı\u0488", "ğ\u0488", "ü\u0488", "å\u0488",
            "ñ\u0488", "ç\u0488", "ë\u0488", "ş\u0488", "ö\u0488", "ä\u0488"
        )

    /**
     * Entry 26 is the counterpart of dotless ı, written as plain I; ğ and ş are spelled as G or S
     * plus a separate mark.
     */
    override val uppercase: Array<CharSequence>
        get() = arrayOf(
            "A\u0488", "B\u0488", "C\u0488", "D\u0488", "E\u0488", "F\u0488", "G\u0488", "H\u0488", "I\u0488",
            "J\u0488", "K\u0488", "L\u0488", "M\u0488", "N\u0488", "O\u0488", "P\u0488", "Q\u0488", "R\u0488",
            "S\u0488", "T\u0488", "U\u0488", "V\u0488", "W\u0488", "X\u0488", "Y\u0488", "Z\u0488", "I\u0488",
            "G\u0306\u0488", "Ü\u0488", "Å\u0488", "Ñ\u0488", "Ç\u0488",
            "Ë\u0488", "S\u0327\u0488", "Ö\u0488", "Ä\u0488"
        )

    override val displayName: String
        get() = "B\u0488i\u0488r\u0488d\u0488s\u0488"
}
