package com.gardazo.fonts.font

class Ladybug : Font {
    /**
     * Index 26 repeats the glyph at index 8. Indices 27 to 35 reuse earlier a-to-z glyphs, each
     * with one combining mark; e.g. index 35 is index 0's glyph plus a mark.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\ua34f",
            "\ua303",
            "\ua3f3",
            "\ua037",
            "\ua3c2",
            "\ua387",
            "\ua045",
            "\ua00d",
            "\ua024",
            "\ua4bb",
            "\ua018",
            "\ua492",
            "\ua3ad",
            "\ua224",
            "\ua0a6",
            "\u1598",
            "\ua1b0",
            "\ua2ea",
            "\ua31a",
            "\ua4c4",
            "\ua00e",
            "\ua4a6",
            "\ua150",
            "\ua267",
            "\ua329",
            "\ua074",
            "\ua024",
            "\ua045\u0306",
            "\ua00e\u0308",
            "\ua34f\u030a",
            "\ua224\u0303",
            "\ua3f3\u0327",
            "\ua3c2\u0308",
            "\ua31a\u0327",
            "\ua0a6\u0308",
            "\ua34f\u0308"
        )

    /**
     * The first 26 entries match lowercase, so shift only changes indices 26 to 35. Index 26
     * becomes a plain bar, and indices 27 to 35 use other base characters with the same mark as
     * lowercase at each index.
     */
    override val uppercase: Array<CharSequence>
        get() = arrayOf(
            "\ua34f",
            "\ua303",
            "\ua3f3",
            "\ua037",
            "\ua3c2",
            "\ua387",
            "\ua045",
            "\ua00d",
            "\ua024",
            "\ua4bb",
            "\ua018",
            "\ua492",
            "\ua3ad",
            "\ua224",
            "\ua0a6",
            "\u1598",
            "\ua1b0",
            "\ua2ea",
            "\ua31a",
            "\ua4c4",
            "\ua00e",
            "\ua4a6",
            "\ua150",
            "\ua267",
            "\ua329",
            "\ua074",
            "|",
            "\u161c\u0306",
            "\u3129\u0308",
            "\u5342\u030a",
            "\u51e0\u0303",
            "\u531a\u0327",
            "\u4e47\u0308",
            "\u4e02\u0327",
            "\u3116\u0308",
            "\u5342\u0308"
        )

    /**
     * Spelled with glyphs taken from the key tables, so the name previews the font.
     */
    override val displayName: String
        get() = "\ua492\ua34f\ua037\ua329\ua303\ua00e\ua045"

    /**
     * Overrides Font's default of true, so keys in this font show no popup.
     */
    override val supportPopup: Boolean
        get() = false
}
