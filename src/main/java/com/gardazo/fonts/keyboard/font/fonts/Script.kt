/*
 * Supplies a case-sensitive Font with parallel lowercase and uppercase glyph tables and its own
 * scaling values. Both tables share one layout: 26 letters, an extra entry at index 26, then nine
 * letter-plus-mark forms, so one index picks matching positions in each.
 */
package com.gardazo.fonts.keyboard.font.fonts

class Script : Font {
    override val id = "Script"
    override val isCaseSensitive = true
    /**
     * Uses lowercase entries only, at indices 18, 2, 17, 8, 15 and 19.
     */
    override val displayName: String =
            "\uD835\uDCC8\uD835\uDCB8\uD835\uDCC7\uD835\uDCBE\uD835\uDCC5\uD835\uDCC9"

    /**
     * Entries mix single BMP chars and surrogate pairs, so a plain letter is 1 or 2 chars long,
     * plus one for a combining mark; don't assume a fixed length per entry.
     */
    override val letters: Array<CharSequence> = arrayOf(
            "\uD835\uDCB6", "\uD835\uDCB7", "\uD835\uDCB8",
            "\uD835\uDCB9", "\u212F", "\uD835\uDCBB", "\u210A",
            "\uD835\uDCBD", "\uD835\uDCBE", "\uD835\uDCBF",
            "\uD835\uDCC0", "\uD835\uDCC1", "\uD835\uDCC2", "\uD835\uDCC3",
            "\u2134", "\uD835\uDCC5", "\uD835\uDCC6",
            "\uD835\uDCC7", "\uD835\uDCC8", "\uD835\uDCC9",
            "\uD835\uDCCA", "\uD835\uDCCB", "\uD835\uDCCC", "\uD835\uDCCD",
            "\uD835\uDCCE", "\uD835\uDCCF",
            "\uD835\uDEA4",
            // Lower case letters with combining chars
            "\u210A\u0306", "\uD835\uDCCA\u0308",
            "\uD835\uDCB6\u030A", "\uD835\uDCC3\u0303",
            "\uD835\uDCB8\u0327", "\u212F\u0308", "\uD835\uDCC8\u0327",
            "\u2134\u0308", "\uD835\uDCB6\u0308"
    )
    /**
     * Index 26 repeats index 8. The nine combined forms reuse base letters at indices 6, 20, 0,
     * 13, 2, 4, 18, 14 and 0, the same as in lowercase.
     */
    override val shiftedLetters: Array<CharSequence> = arrayOf(
            "\uD835\uDC9C", "\u212C", "\uD835\uDC9E",
            "\uD835\uDC9F", "\u2130", "\u2131", "\uD835\uDCA2",
            "\u210B", "\u2110", "\uD835\uDCA5",
            "\uD835\uDCA6", "\u2112", "\u2133", "\uD835\uDCA9",
            "\uD835\uDCAA", "\uD835\uDCAB", "\uD835\uDCAC",
            "\u211B", "\uD835\uDCAE", "\uD835\uDCAF",
            "\uD835\uDCB0", "\uD835\uDCB1", "\uD835\uDCB2", "\uD835\uDCB3",
            "\uD835\uDCB4", "\uD835\uDCB5",
            "\u2110",
            // Upper case letters with combining chars
            "\uD835\uDCA2\u0306", "\uD835\uDCB0\u0308",
            "\uD835\uDC9C\u030A", "\uD835\uDCA9\u0303",
            "\uD835\uDC9E\u0327", "\u2130\u0308", "\uD835\uDCAE\u0327",
            "\uD835\uDCAA\u0308", "\uD835\uDC9C\u0308"
    )
    /**
     * These override the Font defaults. ScriptBold keeps the same key and padding values but uses
     * 1.5f for the button.
     */
    override val sizeScale: Float
        get() = 1.45f

    override val textScale: Float
        get() = 1.15f

    /**
     * It has no override modifier, so it is reachable only through a Script reference, not through
     * Font.
     */
    val extraPaddingDownFactor: Float
        get() = 0.8f
}
