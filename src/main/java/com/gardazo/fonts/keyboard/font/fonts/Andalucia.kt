/*
 * Supplies a keyboard font as a fixed table of 36 key outputs, indexed by key position. The same
 * table serves both shifted and unshifted keys. The class overrides no methods, so character
 * lookup and layout choice come entirely from the Font defaults.
 */
package com.gardazo.fonts.keyboard.font.fonts

class Andalucia : Font {
    override val id = "Andalucia"

    override val displayName = "\uaa96\uaa80\u1994\uaa96\uaab6\uaa8a\u1974\ud835\udcf2\uaa96"

    /**
     * Entries are CharSequence rather than Char because several take two UTF-16 units, either a
     * surrogate pair or two escapes, so a single key can emit more than one unit.
     */
    override val letters: Array<CharSequence> = arrayOf(
        "\uaa96", "\u1947", "\u1974", "\u1994",
        "\uaac0", "\u183b", "\u19c1", "\uaadd",
        "\ufe83", "\ua839", "\u16d5", "\uaab6",
        "\uaa91", "\uaa80", "\uaaae", "\u1723",
        "\uaa87", "\u1945", "\u1993", "\uaabb",
        "\uaa8a", "\uaa9c", "\u1b59", "\u194a",
        "\uaa97", "\u0240", "\ud835\udfb2",
        "\u19c1\u0306", "\uaa8a\u0308", "\uaa96\u030a", "\uaa80\u0303", "\u1974\u0327", "\uaac0\u0308",
        "\ud835\ude34\u0327", "\uaaae\u0308", "\uaa96\u0308"
    )

    // This script has no separate capitals, so shifted keys reuse the same glyphs.
    override val shiftedLetters: Array<CharSequence> = letters

    override val sizeScale = 1f
    override val textScale = 1.0f

    override val isExperimental = false
    /**
     * Stays true even though both tables are the same array object, so shifting produces identical
     * output here; writing an element through either property changes both.
     */
    override val isCaseSensitive = true
    override val letterSpacing = 0.0f
}
