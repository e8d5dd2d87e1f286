/*
 * Defines a case-sensitive Font with shifted and unshifted tables of 36 strings each, kept in the
 * same key order so that index i of one pairs with index i of the other. Both getters build a
 * fresh array on every read, while displayName is computed once and stored. Nearly every entry is
 * a surrogate pair, so callers must treat entries as text, not single chars.
 */
package com.gardazo.fonts.keyboard.font.fonts

/** Typewriter font style. */
class Typewriter : Font {
    override val id = "Typewriter"
    override val isCaseSensitive = true
    /**
     * Entries 0 to 25 are consecutive surrogate pairs, each with a String length of 2. Index 26
     * repeats index 8, and indices 27 to 35 reuse an earlier base with one more char appended.
     */
    override val shiftedLetters: Array<CharSequence>
        get() = arrayOf(
            "\uD835\uDE70", "\uD835\uDE71", "\uD835\uDE72", "\uD835\uDE73", "\uD835\uDE74",
            "\uD835\uDE75", "\uD835\uDE76", "\uD835\uDE77", "\uD835\uDE78", "\uD835\uDE79",
            "\uD835\uDE7A", "\uD835\uDE7B", "\uD835\uDE7C", "\uD835\uDE7D", "\uD835\uDE7E",
            "\uD835\uDE7F", "\uD835\uDE80", "\uD835\uDE81", "\uD835\uDE82", "\uD835\uDE83",
            "\uD835\uDE84", "\uD835\uDE85", "\uD835\uDE86", "\uD835\uDE87", "\uD835\uDE88",
            "\uD835\uDE89", "\uD835\uDE78", "\uD835\uDE76\u0306", "\uD835\uDE84\u0308",
            "\uD835\uDE70\u030A", "\uD835\uDE7D\u0303", "\uD835\uDE72\u0327", "\uD835\uDE74\u0308",
            "\uD835\uDE82\u0327", "\uD835\uDE7E\u0308", "\uD835\uDE70\u0308",
        )

    override val letters: Array<CharSequence>
        get() = arrayOf(
            "\uD835\uDE8A", "\uD835\uDE8B", "\uD835\uDE8C", "\uD835\uDE8D", "\uD835\uDE8E",
            "\uD835\uDE8F", "\uD835\uDE90", "\uD835\uDE91", "\uD835\uDE92", "\uD835\uDE93",
            "\uD835\uDE94", "\uD835\uDE95", "\uD835\uDE96", "\uD835\uDE97", "\uD835\uDE98",
            "\uD835\uDE99", "\uD835\uDE9A", "\uD835\uDE9B", "\uD835\uDE9C", "\uD835\uDE9D",
            "\uD835\uDE9E", "\uD835\uDE9F", "\uD835\uDEA0", "\uD835\uDEA1", "\uD835\uDEA2",
            "\uD835\uDEA3", "\uFF6A", "\uD835\uDE90\u0306", "\uD835\uDE9E\u0308",
            "\uD835\uDE8A\u030A", "\uD835\uDE97\u0303", "\uD835\uDE8C\u0327", "\uD835\uDE8E\u0308",
            "\uD835\uDE9C\u0327", "\uD835\uDE98\u0308", "\uD835\uDE8A\u0308",
        )

    /**
     * Made of ten surrogate pairs that also appear in the arrays above: one from shiftedLetters,
     * then nine from letters.
     */
    override val displayName: String = "\uD835\uDE83\uD835\uDEA2\uD835\uDE99\uD835\uDE8E\uD835\uDEA0\uD835\uDE9B\uD835\uDE92\uD835\uDE9D\uD835\uDE8E\uD835\uDE9B"
}
