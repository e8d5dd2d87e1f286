/*
 * Supplies a Font that keeps each letter and appends the same escape to it. Both tables hold 36
 * entries in one order: a to z, then ı, ğ, ü, å, ñ, ç, ë, ş, ö, ä.
 */
package com.gardazo.fonts.font

class Arrows : Font {
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "a\u034e", "b\u034e", "c\u034e", "d\u034e", "e\u034e", "f\u034e", "g\u034e", "h\u034e", "i\u034e", "j\u034e",
            "k\u034e", "l\u034e", "m\u034e", "n\u034e", "o\u034e", "p\u034e", "q\u034e", "r\u034e", "s\u034e", "t\u034e",
            "u\u034e", "v\u034e", "w\u034e", "x\u034e", "y\u034e", "z\u034e", "ı\u034e", "ğ\u034e", "ü\u034e", "å\u034e",
            "ñ\u034e", "ç\u034e", "ë\u034e", "ş\u034e", "ö\u034e", "ä\u034e"
        )

    /**
     * Index 26 pairs ı with plain I, and ğ and ş use a base letter plus extra marks instead of a
     * single precomposed capital.
     */
    override val uppercase: Array<CharSequence>
        get() = arrayOf(
            "A\u034e", "B\u034e", "C\u034e", "D\u034e", "E\u034e", "F\u034e", "G\u034e", "H\u034e", "I\u034e",
            "J\u034e", "K\u034e", "L\u034e", "M\u034e", "N\u034e", "O\u034e", "P\u034e", "Q\u034e", "R\u034e",
            "S\u034e", "T\u034e", "U\u034e", "V\u034e", "W\u034e", "X\u034e", "Y\u034e", "Z\u034e", "I\u034e",
            "G\u0306\u034e", "Ü\u034e", "Å\u034e", "Ñ\u034e", "Ç\u034e",
            "Ë\u034e", "S\u0327\u034e", "Ö\u034e", "Ä\u034e"
        )

    override val displayName: String
        get() = "A\u034er\u034er\u034eo\u034ew\u034es\u034e"
}
