/*
 * Turns each letter into a plain base letter followed by one shared escape. Each array has 36
 * entries, a to z and then ten extra letters. An index picks matching lowercase and uppercase
 * forms.
 */
package com.gardazo.fonts.font

class Stop : Font {
    override val lowercase: Array<CharSequence> = arrayOf(
        "a\u20e0", "b\u20e0", "c\u20e0", "d\u20e0", "e\u20e0", "f\u20e0",
        "g\u20e0", "h\u20e0", "i\u20e0", "j\u20e0", "k\u20e0", "l\u20e0",
        "m\u20e0", "n\u20e0", "o\u20e0", "p\u20e0", "q\u20e0", "r\u20e0",
        "s\u20e0", "t\u20e0", "u\u20e0", "v\u20e0", "w\u20e0", "x\u20e0",
        "y\u20e0", "z\u20e0",
        "ı\u20e0", "ğ\u20e0", "ü\u20e0", "å\u20e0", "ñ\u20e0",
        "ç\u20e0", "ë\u20e0", "ş\u20e0", "ö\u20e0", "ä\u20e0"
    )

    /**
     * Position 27 pairs ı with I. The entries for ğ and ş are a base letter plus an extra escape,
     * so they are three chars long instead of two.
     */
    override val uppercase: Array<CharSequence> = arrayOf(
        "A\u20e0", "B\u20e0", "C\u20e0", "D\u20e0", "E\u20e0", "F\u20e0",
        "G\u20e0", "H\u20e0", "I\u20e0", "J\u20e0", "K\u20e0", "L\u20e0",
        "M\u20e0", "N\u20e0", "O\u20e0", "P\u20e0", "Q\u20e0", "R\u20e0",
        "S\u20e0", "T\u20e0", "U\u20e0", "V\u20e0", "W\u20e0", "X\u20e0",
        "Y\u20e0", "Z\u20e0",
        "I\u20e0", "G\u0306\u20e0", "Ü\u20e0", "Å\u20e0", "Ñ\u20e0",
        "Ç\u20e0", "Ë\u20e0", "S\u0327\u20e0", "Ö\u20e0", "Ä\u20e0"
    )

    override val displayName: String = "S\u20e0T\u20e0O\u20e0P\u20e0"
}
