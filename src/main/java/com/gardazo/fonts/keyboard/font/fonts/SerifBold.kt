/*
 * Defines the SerifBold font with the same parallel 36-entry letters and shiftedLetters tables as
 * the other fonts. It takes Font's defaults for everything it does not override.
 */
package com.gardazo.fonts.keyboard.font.fonts

class SerifBold : Font {
    override val id = "SerifBold"
    override val isCaseSensitive = true
    /**
     * Indices 0 to 25 are plain pairs, and index 26 is the same pair SansBold uses there. Indices
     * 27 to 35 each add a combining character to an earlier entry.
     */
    override val letters: Array<CharSequence> = arrayOf(
            "\uD835\uDC1A", "\uD835\uDC1B", "\uD835\uDC1C", "\uD835\uDC1D",
            "\uD835\uDC1E", "\uD835\uDC1F", "\uD835\uDC20",
            "\uD835\uDC21", "\uD835\uDC22", "\uD835\uDC23",
            "\uD835\uDC24", "\uD835\uDC25", "\uD835\uDC26", "\uD835\uDC27",
            "\uD835\uDC28", "\uD835\uDC29", "\uD835\uDC2A",
            "\uD835\uDC2B", "\uD835\uDC2C", "\uD835\uDC2D",
            "\uD835\uDC2E", "\uD835\uDC2F", "\uD835\uDC30", "\uD835\uDC31",
            "\uD835\uDC32", "\uD835\uDC33",
            "\uD835\uDECA",
            // Lower case letters with combining chars
            "\uD835\uDC20\u0306", "\uD835\uDC2E\u0308",
            "\uD835\uDC1A\u030A", "\uD835\uDC27\u0303",
            "\uD835\uDC1C\u0327", "\uD835\uDC1E\u0308",
            "\uD835\uDC2C\u0327", "\uD835\uDC28\u0308",
            "\uD835\uDC1A\u0308"
    )

    /**
     * Same order as letters, so shifted and unshifted forms share an index. Index 26 repeats index
     * 8, and each combining entry keeps its twin's base index and mark.
     */
    override val shiftedLetters: Array<CharSequence> = arrayOf(
            "\uD835\uDC00", "\uD835\uDC01", "\uD835\uDC02", "\uD835\uDC03",
            "\uD835\uDC04", "\uD835\uDC05", "\uD835\uDC06",
            "\uD835\uDC07", "\uD835\uDC08", "\uD835\uDC09",
            "\uD835\uDC0A", "\uD835\uDC0B", "\uD835\uDC0C", "\uD835\uDC0D",
            "\uD835\uDC0E", "\uD835\uDC0F", "\uD835\uDC10",
            "\uD835\uDC11", "\uD835\uDC12", "\uD835\uDC13",
            "\uD835\uDC14", "\uD835\uDC15", "\uD835\uDC16", "\uD835\uDC17",
            "\uD835\uDC18", "\uD835\uDC19",
            "\uD835\uDC08",
            // Upper case letters with combining chars
            "\uD835\uDC06\u0306", "\uD835\uDC14\u0308",
            "\uD835\uDC00\u030A", "\uD835\uDC0D\u0303",
            "\uD835\uDC02\u0327", "\uD835\uDC04\u0308", "\uD835\uDC12\u0327",
            "\uD835\uDC0E\u0308", "\uD835\uDC00\u0308"
    )

    /**
     * Declared after the arrays but uses neither, so the order of declaration does not matter
     * here. It holds five surrogate pairs: the first comes from shiftedLetters and the rest from
     * letters.
     */
    override val displayName: String =
            "\uD835\uDC12\uD835\uDC1E\uD835\uDC2B\uD835\uDC22\uD835\uDC1F"
}
