/*
 * Defines the SansBold font as constant replacement tables: letters holds lower case and
 * shiftedLetters holds upper case, matched index for index. Each entry is a surrogate pair,
 * sometimes followed by a combining character, so entries are CharSequence rather than Char.
 */
package com.gardazo.fonts.keyboard.font.fonts

class SansBold : Font {
    override val id = "SansBold"
    override val isCaseSensitive = true
    /**
     * Four surrogate pairs, so the length is 8 UTF-16 units although four characters show.
     */
    override val displayName: String =
            "\uD835\uDDE6\uD835\uDDEE\uD835\uDDFB\uD835\uDE00"

    /**
     * 36 entries: 26 plain ones, one extra at index 26, then nine that each put a combining
     * character after an earlier entry's pair.
     */
    override val letters: Array<CharSequence> = arrayOf(
            "\uD835\uDDEE", "\uD835\uDDEF", "\uD835\uDDF0",
            "\uD835\uDDF1", "\uD835\uDDF2", "\uD835\uDDF3", "\uD835\uDDF4",
            "\uD835\uDDF5", "\uD835\uDDF6", "\uD835\uDDF7",
            "\uD835\uDDF8", "\uD835\uDDF9", "\uD835\uDDFA", "\uD835\uDDFB",
            "\uD835\uDDFC", "\uD835\uDDFD", "\uD835\uDDFE",
            "\uD835\uDDFF", "\uD835\uDE00", "\uD835\uDE01",
            "\uD835\uDE02", "\uD835\uDE03", "\uD835\uDE04", "\uD835\uDE05",
            "\uD835\uDE06", "\uD835\uDE07",
            "\uD835\uDECA",
            // Lower case letters with combining chars
            "\uD835\uDDF4\u0306", "\uD835\uDE02\u0308",
            "\uD835\uDDEE\u030A", "\uD835\uDDFB\u0303",
            "\uD835\uDDF0\u0327", "\uD835\uDDF2\u0308", "\uD835\uDE00\u0327",
            "\uD835\uDDFC\u0308", "\uD835\uDDEE\u0308"
    )
    /**
     * Same 36-entry layout as letters. Index 26 repeats index 8, and each combining entry uses the
     * same base index and the same mark as its twin in letters.
     */
    override val shiftedLetters: Array<CharSequence> = arrayOf(
            "\uD835\uDDD4", "\uD835\uDDD5", "\uD835\uDDD6",
            "\uD835\uDDD7", "\uD835\uDDD8", "\uD835\uDDD9", "\uD835\uDDDA",
            "\uD835\uDDDB", "\uD835\uDDDC", "\uD835\uDDDD",
            "\uD835\uDDDE", "\uD835\uDDDF", "\uD835\uDDE0", "\uD835\uDDE1",
            "\uD835\uDDE2", "\uD835\uDDE3", "\uD835\uDDE4",
            "\uD835\uDDE5", "\uD835\uDDE6", "\uD835\uDDE7",
            "\uD835\uDDE8", "\uD835\uDDE9", "\uD835\uDDEA", "\uD835\uDDEB",
            "\uD835\uDDEC", "\uD835\uDDED",
            "\uD835\uDDDC",
            // Upper case letters with combining chars
            "\uD835\uDDDA\u0306", "\uD835\uDDE8\u0308",
            "\uD835\uDDD4\u030A", "\uD835\uDDE1\u0303",
            "\uD835\uDDD6\u0327", "\uD835\uDDD8\u0308", "\uD835\uDDE6\u0327",
            "\uD835\uDDE2\u0308", "\uD835\uDDD4\u0308"
    )
}
