/*
 * Defines a keyboard font that maps each key position to a replacement string, with one 36-entry
 * table serving both shift states. Its id, display name and metrics are fixed values, while the
 * name, character lookup and layout choice all defer to the Font defaults.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Andalucia : Font {
    override val id: String = "Andalucia"
    override val name: String get() = super.name
    override val displayName: String = "\uaa96\uaa80\u1994\uaa96\uaab6\uaa8a\u1974\ud835\udcf2\uaa96"
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true

    override val widthScale: Float = 1.0f

    override val heightScale: Float = 1.0f

    /**
     * Entries run from one to three chars, as surrogate pairs or base-plus-mark strings, so none
     * can be treated as a single char. Eight of the last nine reuse the base of an earlier entry
     * with an added escape, so reordering the table moves those variants to other keys.
     */
    override val lowerCase: Array<CharSequence> = arrayOf(
        "\uaa96",
        "\u1947",
        "\u1974",
        "\u1994",
        "\uaac0",
        "\u183b",
        "\u19c1",
        "\uaadd",
        "\ufe83",
        "\ua839",
        "\u16d5",
        "\uaab6",
        "\uaa91",
        "\uaa80",
        "\uaaae",
        "\u1723",
        "\uaa87",
        "\u1945",
        "\u1993",
        "\uaabb",
        "\uaa8a",
        "\uaa9c",
        "\u1b59",
        "\u194a",
        "\uaa97",
        "\u0240",
        "\ud835\udfb2",
        "\u19c1\u0306",
        "\uaa8a\u0308",
        "\uaa96\u030a",
        "\uaa80\u0303",
        "\u1974\u0327",
        "\uaac0\u0308",
        "\ud835\ude34\u0327",
        "\uaaae\u0308",
        "\uaa96\u0308"
    )

    // This font has no separate capitals.
    override val upperCase: Array<CharSequence> = lowerCase

    override val isRightToLeft: Boolean = false

    /**
     * Calls super only, so Font picks the entry from the tables above.
     */
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
        return super.getCharacter(index, imeSubtype, shifted)
    }

    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return super.getLayoutResId(imeSubtype)
    }
}
