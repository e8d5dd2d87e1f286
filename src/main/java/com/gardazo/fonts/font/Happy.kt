/*
 * Supplies a font in which each key writes a letter followed by the same two combining marks, and
 * the display name is spelled the same way. Font's letter picks an entry from these tables by key
 * code and shift state. Sizing, layout and popup support keep Font's defaults.
 */
package com.gardazo.fonts.font

class Happy : Font {
    /**
     * As a getter, this builds a new array on every read. The 36 entries follow key-code order: a
     * to z at indices 0 to 25, then extra letters at 26 to 35. For example, code 97 gives the
     * first entry and code 132 gives the last.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "a\u0306\u0308",
            "b\u0306\u0308",
            "c\u0306\u0308",
            "d\u0306\u0308",
            "e\u0306\u0308",
            "f\u0306\u0308",
            "g\u0306\u0308",
            "h\u0306\u0308",
            "i\u0306\u0308",
            "j\u0306\u0308",
            "k\u0306\u0308",
            "l\u0306\u0308",
            "m\u0306\u0308",
            "n\u0306\u0308",
            "o\u0306\u0308",
            "p\u0306\u0308",
            "q\u0306\u0308",
            "r\u0306\u0308",
            "s\u0306\u0308",
            "t\u0306\u0308",
            "u\u0306\u0308",
            "v\u0306\u0308",
            "w\u0306\u0308",
            "x\u0306\u0308",
            "y\u0306\u0308",
            "z\u0306\u0308",
            "\u0131\u0306\u0308",
            "\u011f\u0306\u0308",
            "\u00fc\u0306\u0308",
            "\u00e5\u0306\u0308",
            "\u00f1\u0306\u0308",
            "\u00e7\u0306\u0308",
            "\u00eb\u0306\u0308",
            "\u015f\u0306\u0308",
            "\u00f6\u0306\u0308",
            "\u00e4\u0306\u0308",
        )

    /**
     * Each entry lines up with the same index in lowercase. Some capitals are written as a plain
     * base letter instead of a precomposed one: index 26 is a plain I, and index 33 is S plus an
     * extra combining mark. Index 27 carries the first mark twice.
     */
    override val uppercase: Array<CharSequence>
        get() = arrayOf(
            "A\u0306\u0308",
            "B\u0306\u0308",
            "C\u0306\u0308",
            "D\u0306\u0308",
            "E\u0306\u0308",
            "F\u0306\u0308",
            "G\u0306\u0308",
            "H\u0306\u0308",
            "I\u0306\u0308",
            "J\u0306\u0308",
            "K\u0306\u0308",
            "L\u0306\u0308",
            "M\u0306\u0308",
            "N\u0306\u0308",
            "O\u0306\u0308",
            "P\u0306\u0308",
            "Q\u0306\u0308",
            "R\u0306\u0308",
            "S\u0306\u0308",
            "T\u0306\u0308",
            "U\u0306\u0308",
            "V\u0306\u0308",
            "W\u0306\u0308",
            "X\u0306\u0308",
            "Y\u0306\u0308",
            "Z\u0306\u0308",
            "I\u0306\u0308",
            "G\u0306\u0306\u0308",
            "\u00dc\u0306\u0308",
            "\u00c5\u0306\u0308",
            "\u00d1\u0306\u0308",
            "\u00c7\u0306\u0308",
            "\u00cb\u0306\u0308",
            "S\u0327\u0306\u0308",
            "\u00d6\u0306\u0308",
            "\u00c4\u0306\u0308"
        )

    /**
     * Uses the same two marks after each letter as the key tables, so the name previews the font's
     * look.
     */
    override val displayName: String
        get() = "H\u0306\u0308a\u0306\u0308p\u0306\u0308p\u0306\u0308y\u0306\u0308"
}
