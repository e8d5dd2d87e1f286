/*
 * Builds a 36-letter alphabet: the 26 Latin letters, then ten extra letters. Each one is followed
 * by the same two combining marks, which decorate it above and below. The lowercase and uppercase
 * lists are index-aligned, so entry n in one must stay the case partner of entry n in the other.
 */
package com.gardazo.fonts.font

class Clouds : Font {
    /**
     * Returns a new array on every read. Entries 0–25 follow a–z and entries 26–35 hold the extra
     * letters. The two marks always come after the base letter, accents included.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "a\u0361\u035c",
            "b\u0361\u035c",
            "c\u0361\u035c",
            "d\u0361\u035c",
            "e\u0361\u035c",
            "f\u0361\u035c",
            "g\u0361\u035c",
            "h\u0361\u035c",
            "i\u0361\u035c",
            "j\u0361\u035c",
            "k\u0361\u035c",
            "l\u0361\u035c",
            "m\u0361\u035c",
            "n\u0361\u035c",
            "o\u0361\u035c",
            "p\u0361\u035c",
            "q\u0361\u035c",
            "r\u0361\u035c",
            "s\u0361\u035c",
            "t\u0361\u035c",
            "u\u0361\u035c",
            "v\u0361\u035c",
            "w\u0361\u035c",
            "x\u0361\u035c",
            "y\u0361\u035c",
            "z\u0361\u035c",
            "\u0131\u0361\u035c",
            "\u011f\u0361\u035c",
            "\u00fc\u0361\u035c",
            "\u00e5\u0361\u035c",
            "\u00f1\u0361\u035c",
            "\u00e7\u0361\u035c",
            "\u00eb\u0361\u035c",
            "\u015f\u0361\u035c",
            "\u00f6\u0361\u035c",
            "\u00e4\u0361\u035c"
        )
    /**
     * Mirrors lowercase index by index. Two extras are written as a base letter plus a combining
     * accent rather than one precomposed character. Index 26 holds a plain I, the same base letter
     * as index 8, so both positions start from the same glyph.
     */
    override val uppercase: Array<CharSequence>
        get() = arrayOf(
            "A\u0361\u035c",
            "B\u0361\u035c",
            "C\u0361\u035c",
            "D\u0361\u035c",
            "E\u0361\u035c",
            "F\u0361\u035c",
            "G\u0361\u035c",
            "H\u0361\u035c",
            "I\u0361\u035c",
            "J\u0361\u035c",
            "K\u0361\u035c",
            "L\u0361\u035c",
            "M\u0361\u035c",
            "N\u0361\u035c",
            "O\u0361\u035c",
            "P\u0361\u035c",
            "Q\u0361\u035c",
            "R\u0361\u035c",
            "S\u0361\u035c",
            "T\u0361\u035c",
            "U\u0361\u035c",
            "V\u0361\u035c",
            "W\u0361\u035c",
            "X\u0361\u035c",
            "Y\u0361\u035c",
            "Z\u0361\u035c",
            "I\u0361\u035c",
            "G\u0306\u0361\u035c",
            "\u00dc\u0361\u035c",
            "\u00c5\u0361\u035c",
            "\u00d1\u0361\u035c",
            "\u00c7\u0361\u035c",
            "\u00cb\u0361\u035c",
            "S\u0327\u0361\u035c",
            "\u00d6\u0361\u035c",
            "\u00c4\u0361\u035c"
        )
    /**
     * Puts the mark pair after every letter of the name except the final s, which is appended
     * bare.
     */
    override val displayName: String = "C" +
            "\u0361\u035c" +
            "l" +
            "\u0361\u035c" +
            "o" +
            "\u0361\u035c" +
            "u" +
            "\u0361\u035c" +
            "d" +
            "\u0361\u035c" +
            "s"

}
