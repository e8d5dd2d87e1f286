/*
 * Supplies a Font whose two glyph tables are identical, so letter case does not change the output.
 * Both hold 36 index-aligned entries: positions 0–25 follow a to z and 26–35 the extra letters
 * listed in the other fonts.
 */
package com.gardazo.fonts.font

class Andalucia : Font {
    /**
     * Built anew on every read. Entries 27–35 each reuse an earlier entry plus one appended mark;
     * for example, entry 27 is entry 6 with a suffix, just as ğ follows g.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\uaa96", "\u1947", "\u1974", "\u1994", "\uaac0", "\u183b", "\u19c1", "\uaadd", "\ud835\udcf2", "\ud835\udcf3",
            "\ud835\ude2c", "\uaab6", "\uaa91", "\uaa80", "\uaaae", "\u03c1", "\ud835\ude32", "\ud835\ude33",
            "\ud835\ude34", "\ud835\udcfd", "\uaa8a", "\uaa9c", "\u1b59", "\u194a", "\uaa97", "\u0240",
            "\ud835\udfb2", "\u19c1\u0306", "\uaa8a\u0308", "\uaa96\u030a", "\uaa80\u0303",
            "\u1974\u0327", "\uaac0\u0308", "\ud835\ude34\u0327", "\uaaae\u0308", "\uaa96\u0308"
        )

    override val uppercase: Array<CharSequence>
        get() = arrayOf(
            "\uaa96", "\u1947", "\u1974", "\u1994", "\uaac0", "\u183b", "\u19c1", "\uaadd", "\ud835\udcf2", "\ud835\udcf3",
            "\ud835\ude2c", "\uaab6", "\uaa91", "\uaa80", "\uaaae", "\u03c1", "\ud835\ude32", "\ud835\ude33",
            "\ud835\ude34", "\ud835\udcfd", "\uaa8a", "\uaa9c", "\u1b59", "\u194a", "\uaa97", "\u0240",
            "\ud835\udfb2", "\u19c1\u0306", "\uaa8a\u0308", "\uaa96\u030a", "\uaa80\u0303",
            "\u1974\u0327", "\uaac0\u0308", "\ud835\ude34\u0327", "\uaaae\u0308", "\uaa96\u0308"
        )

    override val displayName: String
        get() = "\uaa96\uaa80\u1994\uaa96\uaab6\uaa8a\u1974\ud835\udcf2\uaa96"
}
