/*
 * Builds each styled letter by appending one fixed escape to a plain base letter. Both arrays hold
 * 36 entries: a to z in order, then ten extra letters. Lowercase and uppercase line up by
 * position.
 */
package com.gardazo.fonts.font

class Stinky : Font {
    override val lowercase: Array<CharSequence> = arrayOf(
        "a\u033e", "b\u033e", "c\u033e", "d\u033e", "e\u033e", "f\u033e",
        "g\u033e", "h\u033e", "i\u033e", "j\u033e", "k\u033e", "l\u033e",
        "m\u033e", "n\u033e", "o\u033e", "p\u033e", "q\u033e", "r\u033e",
        "s\u033e", "t\u033e", "u\u033e", "v\u033e", "w\u033e", "x\u033e",
        "y\u033e", "z\u033e",
        "ı\u033e", "ğ\u033e", "ü\u033e", "å\u033e", "ñ\u033e",
        "ç\u033e", "ë\u033e", "ş\u033e", "ö\u033e", "ä\u033e"
    )

    /**
     * The extras pair with the lowercase ones by index. Dotless ı pairs with plain I. Most entries
     * are two chars, but ğ and ş become a base letter plus one more escape before the suffix,
     * which makes three chars.
     */
    override val uppercase: Array<CharSequence> = arrayOf(
        "A\u033e", "B\u033e", "C\u033e", "D\u033e", "E\u033e", "F\u033e",
        "G\u033e", "H\u033e", "I\u033e", "J\u033e", "K\u033e", "L\u033e",
        "M\u033e", "N\u033e", "O\u033e", "P\u033e", "Q\u033e", "R\u033e",
        "S\u033e", "T\u033e", "U\u033e", "V\u033e", "W\u033e", "X\u033e",
        "Y\u033e", "Z\u033e",
        "I\u033e", "G\u0306\u033e", "Ü\u033e", "Å\u033e", "Ñ\u033e",
        "Ç\u033e", "Ë\u033e", "S\u0327\u033e", "Ö\u033e", "Ä\u033e"
    )

    override val displayName: String = "S\u033et\u033ei\u033en\u033ek\u033ey\u033e"
}
