/*
 * Defines a Font whose two parallel 36-entry arrays hold replacement text for each key position.
 * The shifted entries are plain ASCII capitals. Positions after the first 26 reuse an earlier base
 * letter, some with a second code point appended. Each getter builds a new array on every read.
 */
package com.gardazo.fonts.keyboard.font.fonts

/** Small Caps Font style. */
class SmallCaps : Font {
    override val id = "SmallCaps"
    override val isCaseSensitive = true
    override val shiftedLetters: Array<CharSequence>
        get() = arrayOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z", "I", "G\u0306", "U\u0308", "A\u030A",
            "N\u0303", "C\u0327", "E\u0308", "S\u0327",
            "O\u0308", "A\u0308"
        )

    /**
     * Same key order as shiftedLetters, so index i here pairs with index i there; indices 18 and
     * 23 stay plain "s" and "x".
     */
    override val letters: Array<CharSequence>
        get() = arrayOf(
            "\u1D00", "\u0299", "\u1D04", "\u1D05", "\u1D07", "\u0493", "\u0262", "\u029C",
            "\u026A", "\u1D0A", "\u1D0B", "\u029F", "\u1D0D", "\u0274", "\u1D0F", "\u1D18",
            "\u01EB", "\u0280", "s", "\u1D1B", "\u1D1C", "\u1D20", "\u1D21",
            "x", "\u028F", "\u1D22", "\u026A", "\u0262\u0306",
            "\u1D1C\u0308", "\u1D00\u030A", "\u0274\u0303", "\u1D04\u0327",
            "\u1D07\u0308", "s\u0327", "\u1D0F\u0308", "\u1D00\u0308"
        )

    override val displayName: String = "S\u1D0D\u1D00\u029F\u029F C\u1D00\u1D18s"
}
