/*
 * Defines a keyboard font whose entries are each a base letter followed by one shared escaped
 * suffix, held in paired lower and upper tables of 36 entries each. getCharacter first takes the
 * result from Font's default lookup and replaces it only when isTurkishDottedI reports a match.
 * The name and the layout choice defer to Font unchanged.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Arrows : Font {
    override val id: String = "Arrows"
    override val name: String get() = super.name
    override val displayName: String = "A\u034er\u034er\u034eo\u034ew\u034es\u034e"
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true

    override val widthScale: Float = 1.0f

    override val heightScale: Float = 1.0f

    /**
     * Order pairs with upperCase by index: 0 to 25 hold a to z, and 26 to 35 hold escaped letters
     * whose capitals sit at the same positions.
     */
    override val lowerCase: Array<CharSequence> = arrayOf(
        "a\u034e",
        "b\u034e",
        "c\u034e",
        "d\u034e",
        "e\u034e",
        "f\u034e",
        "g\u034e",
        "h\u034e",
        "i\u034e",
        "j\u034e",
        "k\u034e",
        "l\u034e",
        "m\u034e",
        "n\u034e",
        "o\u034e",
        "p\u034e",
        "q\u034e",
        "r\u034e",
        "s\u034e",
        "t\u034e",
        "u\u034e",
        "v\u034e",
        "w\u034e",
        "x\u034e",
        "y\u034e",
        "z\u034e",
        "\u0131\u034e",
        "\u011f\u034e",
        "\u00fc\u034e",
        "\u00e5\u034e",
        "\u00f1\u034e",
        "\u00e7\u034e",
        "\u00eb\u034e",
        "\u015f\u034e",
        "\u00f6\u034e",
        "\u00e4\u034e"
    )

    override val upperCase: Array<CharSequence> = arrayOf(
        "A\u034e",
        "B\u034e",
        "C\u034e",
        "D\u034e",
        "E\u034e",
        "F\u034e",
        "G\u034e",
        "H\u034e",
        "I\u034e",
        "J\u034e",
        "K\u034e",
        "L\u034e",
        "M\u034e",
        "N\u034e",
        "O\u034e",
        "P\u034e",
        "Q\u034e",
        "R\u034e",
        "S\u034e",
        "T\u034e",
        "U\u034e",
        "V\u034e",
        "W\u034e",
        "X\u034e",
        "Y\u034e",
        "Z\u034e",
        "I\u034e",
        "G\u0306\u034e",
        "\u00dc\u034e",
        "\u00c5\u034e",
        "\u00d1\u034e",
        "\u00c7\u034e",
        "\u00cb\u034e",
        "S\u0327\u034e",
        "\u00d6\u034e",
        "\u00c4\u034e"
    )

    override val isRightToLeft: Boolean = false

    /**
     * The default result is always computed, even when the check below discards it. Example: for
     * any index where isTurkishDottedI returns true, the key yields İ followed by the same suffix
     * every other entry carries, instead of the default string.
     */
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
        val character = super.getCharacter(index, imeSubtype, shifted)
        // The Turkish capital dotted I keeps this font's mark.
        return if (isTurkishDottedI(index, imeSubtype, shifted)) "İ\u034e" else character
    }

    /**
     * Unlike the Russian variants, this leaves the layout choice to Font for every subtype.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return super.getLayoutResId(imeSubtype)
    }
}
