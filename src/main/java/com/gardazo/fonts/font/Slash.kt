package com.gardazo.fonts.font

/**
 * A single combining mark follows each letter, in displayName as well. Removing it from an entry
 * leaves the plain letter.
 */
class Slash : Font {
    override val displayName: String
        get() = "S\u0338l\u0338a\u0338s\u0338h\u0338"

    /**
     * Ten extra letters follow a–z at indexes 26–35, matching uppercase index for index. Each read
     * allocates a new array.
     */
    override val lowercase: Array<CharSequence>
        get() {
            return arrayOf(
                "a\u0338",
                "b\u0338",
                "c\u0338",
                "d\u0338",
                "e\u0338",
                "f\u0338",
                "g\u0338",
                "h\u0338",
                "i\u0338",
                "j\u0338",
                "k\u0338",
                "l\u0338",
                "m\u0338",
                "n\u0338",
                "o\u0338",
                "p\u0338",
                "q\u0338",
                "r\u0338",
                "s\u0338",
                "t\u0338",
                "u\u0338",
                "v\u0338",
                "w\u0338",
                "x\u0338",
                "y\u0338",
                "z\u0338",
                "ı\u0338",
                "ğ\u0338",
                "ü\u0338",
                "å\u0338",
                "ñ\u0338",
                "ç\u0338",
                "ë\u0338",
                "ş\u0338",
                "ö\u0338",
                "ä\u0338",
            )
        }

    override val uppercase: Array<CharSequence>
        get() {
            return arrayOf(
                "A\u0338",
                "B\u0338",
                "C\u0338",
                "D\u0338",
                "E\u0338",
                "F\u0338",
                "G\u0338",
                "H\u0338",
                "I\u0338",
                "J\u0338",
                "K\u0338",
                "L\u0338",
                "M\u0338",
                "N\u0338",
                "O\u0338",
                "P\u0338",
                "Q\u0338",
                "R\u0338",
                "S\u0338",
                "T\u0338",
                "U\u0338",
                "V\u0338",
                "W\u0338",
                "X\u0338",
                "Y\u0338",
                "Z\u0338",
                "I\u0338",
                "G\u0306\u0338",
                "Ü\u0338",
                "Å\u0338",
                "Ñ\u0338",
                "Ç\u0338",
                "Ë\u0338",
                "S\u0327\u0338",
                "Ö\u0338",
                "Ä\u0338",
            )
        }
}
