/*
 * Defines the ScriptBold font with the same parallel 36-entry lower and upper case tables as the
 * other fonts. It is the only one of the three that overrides sizeScale and textScale, and it adds
 * its own padding factor.
 */
package com.gardazo.fonts.keyboard.font.fonts

class ScriptBold : Font {
    override val id = "ScriptBold"
    override val isCaseSensitive = true
    override val displayName: String =
            "\uD835\uDCFC\uD835\uDCEC\uD835\uDCFB\uD835\uDCF2\uD835\uDCF9\uD835\uDCFD"

    /**
     * Index 26 holds a pair from outside the 26-letter run. Indices 27 to 35 add a combining
     * character to an earlier entry, starting with index 6 and ending with index 0.
     */
    override val letters: Array<CharSequence> = arrayOf(
            "\uD835\uDCEA", "\uD835\uDCEB", "\uD835\uDCEC",
            "\uD835\uDCED", "\uD835\uDCEE", "\uD835\uDCEF",
            "\uD835\uDCF0", "\uD835\uDCF1", "\uD835\uDCF2", "\uD835\uDCF3",
            "\uD835\uDCF4", "\uD835\uDCF5", "\uD835\uDCF6", "\uD835\uDCF7",
            "\uD835\uDCF8", "\uD835\uDCF9", "\uD835\uDCFA",
            "\uD835\uDCFB", "\uD835\uDCFC", "\uD835\uDCFD",
            "\uD835\uDCFE", "\uD835\uDCFF", "\uD835\uDD00", "\uD835\uDD01",
            "\uD835\uDD02", "\uD835\uDD03",
            "\uD835\uDF3E",
            // Lower case letters with combining chars
            "\uD835\uDCF0\u0306", "\uD835\uDCFE\u0308",
            "\uD835\uDCEA\u030A", "\uD835\uDCF7\u0303",
            "\uD835\uDCEC\u0327", "\uD835\uDCEE\u0308", "\uD835\uDCFC\u0327",
            "\uD835\uDCF8\u0308", "\uD835\uDCEA\u0308"
    )
    /**
     * Mirrors letters position by position, except that index 26 repeats index 8.
     */
    override val shiftedLetters: Array<CharSequence> = arrayOf(
            "\uD835\uDCD0", "\uD835\uDCD1", "\uD835\uDCD2",
            "\uD835\uDCD3", "\uD835\uDCD4", "\uD835\uDCD5",
            "\uD835\uDCD6", "\uD835\uDCD7", "\uD835\uDCD8", "\uD835\uDCD9",
            "\uD835\uDCDA", "\uD835\uDCDB", "\uD835\uDCDC", "\uD835\uDCDD",
            "\uD835\uDCDE", "\uD835\uDCDF", "\uD835\uDCE0",
            "\uD835\uDCE1", "\uD835\uDCE2", "\uD835\uDCE3",
            "\uD835\uDCE4", "\uD835\uDCE5", "\uD835\uDCE6", "\uD835\uDCE7",
            "\uD835\uDCE8", "\uD835\uDCE9",
            "\uD835\uDCD8",
            // Upper case letters with combining chars
            "\uD835\uDCD6\u0306", "\uD835\uDCE4\u0308",
            "\uD835\uDCD0\u030A", "\uD835\uDCDD\u0303",
            "\uD835\uDCD2\u0327", "\uD835\uDCD4\u0308", "\uD835\uDCE2\u0327",
            "\uD835\uDCDE\u0308", "\uD835\uDCD0\u0308"
    )

    /**
     * Not marked override, so it is reachable only through a ScriptBold reference, not through
     * Font.
     */
    val extraPaddingDownFactor: Float
        get() = 0.8f
    /**
     * Constant getter. SansBold and SerifBold leave this out, so Font must supply a default for
     * them.
     */
    override val sizeScale: Float
        get() = 1.5f

    /**
     * Also constant, and smaller than sizeScale: 1.15 against 1.5.
     */
    override val textScale: Float
        get() = 1.15f
}
