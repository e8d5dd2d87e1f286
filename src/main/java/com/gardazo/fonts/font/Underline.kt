/*
 * Styles text by placing one fixed escape after each base letter. Each array holds 36 entries, a
 * to z and then ten extra letters. The lowercase and uppercase forms share positions.
 */
package com.gardazo.fonts.font

class Underline : Font {
    override val lowercase: Array<CharSequence> = arrayOf(
        "a\u035f", "b\u035f", "c\u035f", "d\u035f", "e\u035f", "f\u035f",
        "g\u035f", "h\u035f", "i\u035f", "j\u035f", "k\u035f", "l\u035f",
        "m\u035f", "n\u035f", "o\u035f", "p\u035f", "q\u035f", "r\u035f",
        "s\u035f", "t\u035f", "u\u035f", "v\u035f", "w\u035f", "x\u035f",
        "y\u035f", "z\u035f",
        "ı\u035f", "ğ\u035f", "ü\u035f", "å\u035f", "ñ\u035f",
        "ç\u035f", "ë\u035f", "ş\u035f", "ö\u035f", "ä\u035f"
    )

    /**
     * By index, ı pairs with plain I. The entries for ğ and ş are built as G or S plus an extra
     * escape, then the shared suffix, so each is three chars where the other entries are two.
     */
    override val uppercase: Array<CharSequence> = arrayOf(
        "A\u035f", "B\u035f", "C\u035f", "D\u035f", "E\u035f", "F\u035f",
        "G\u035f", "H\u035f", "I\u035f", "J\u035f", "K\u035f", "L\u035f",
        "M\u035f", "N\u035f", "O\u035f", "P\u035f", "Q\u035f", "R\u035f",
        "S\u035f", "T\u035f", "U\u035f", "V\u035f", "W\u035f", "X\u035f",
        "Y\u035f", "Z\u035f",
        "I\u035f", "G\u0306\u035f", "Ü\u035f", "Å\u035f", "Ñ\u035f",
        "Ç\u035f", "Ë\u035f", "S\u0327\u035f", "Ö\u035f", "Ä\u035f"
    )

    override val displayName = "U\u035fn\u035fd\u035fe\u035fr\u035fl\u035fi\u035fn\u035fe"
}
