/*
 * Supplies a font whose lookups go through the Font defaults: both 36-entry tables are indexed by
 * key code minus 'a'.code, and the shift state picks the table. Only the uppercase Turkish i is
 * swapped for a fixed string. Every other result comes from a table, or is null when the index
 * falls outside 0..35. The inherited getLayoutResId maps the Russian subtype to the English
 * layout.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class GothicBold : Font {

    /**
     * Code 97 reaches index 0 and code 132 reaches index 35. Code 65 gives index -32, so getOrNull
     * returns null.
     */
    private val lowerCaseChars = arrayOf<CharSequence>(
        "\ud835\udd86", "\ud835\udd87", "\ud835\udd88", "\ud835\udd89", "\ud835\udd8a",
        "\ud835\udd8b", "\ud835\udd8c", "\ud835\udd8d", "\ud835\udd8e", "\ud835\udd8f", "\ud835\udd90",
        "\ud835\udd91", "\ud835\udd92", "\ud835\udd93", "\ud835\udd94", "\ud835\udd95", "\ud835\udd96",
        "\ud835\udd97", "\ud835\udd98", "\ud835\udd99", "\ud835\udd9a", "\ud835\udd9b", "\ud835\udd9c",
        "\ud835\udd9d", "\ud835\udd9e", "\ud835\udd9f", "\ud835\udeca", "\ud835\udd8c\u0306", "\ud835\udd9a\u0308",
        "\ud835\udd86\u030a", "\ud835\udd93\u0303", "\ud835\udd88\u0327", "\ud835\udd8a\u0308",
        "\ud835\udd98\u0327", "\ud835\udd94\u0308", "\ud835\udd86\u0308"
    )

    /**
     * Indexed with the same code - 97 offset as the lowercase table, not from 'A'. Index 26 holds
     * the same string as index 8.
     */
    private val upperCaseChars = arrayOf<CharSequence>(
        "\ud835\udd6c", "\ud835\udd6d", "\ud835\udd6e", "\ud835\udd6f", "\ud835\udd70",
        "\ud835\udd71", "\ud835\udd72", "\ud835\udd73", "\ud835\udd74", "\ud835\udd75", "\ud835\udd76",
        "\ud835\udd77", "\ud835\udd78", "\ud835\udd79", "\ud835\udd7a", "\ud835\udd7b", "\ud835\udd7c",
        "\ud835\udd7d", "\ud835\udd7e", "\ud835\udd7f", "\ud835\udd80", "\ud835\udd81", "\ud835\udd82",
        "\ud835\udd83", "\ud835\udd84", "\ud835\udd85", "\ud835\udd74", "\ud835\udd72\u0306", "\ud835\udd80\u0308",
        "\ud835\udd6c\u030a", "\ud835\udd79\u0303", "\ud835\udd6e\u0327", "\ud835\udd70\u0308",
        "\ud835\udd7e\u0327", "\ud835\udd7a\u0308", "\ud835\udd6c\u0308"
    )

    override val id = "GothicBold"

    override val displayName = "\ud835\udd72\ud835\udd94\ud835\udd99\ud835\udd8d\ud835\udd8e\ud835\udd88"

    override val upperCase: Array<CharSequence> get() = upperCaseChars

    override val lowerCase: Array<CharSequence> get() = lowerCaseChars

    override val spacing = 0.0f

    override val widthScale = 1.15f

    override val heightScale = 1.2f

    override val isRightToLeft = false

    override val isAlphabetic = true

    /**
     * super still runs in the Turkish case, but its result is dropped. For example, code 105 with
     * TURKISH_TR_QWERTY and isUpper returns the fixed string instead of upperCaseChars index 8.
     */
    override fun getCharacter(
        code: Int,
        subtype: ImeSubtype,
        isUpper: Boolean
    ): CharSequence? =
        super.getCharacter(code, subtype, isUpper).let { char ->
            if (isTurkishDottedI(code, subtype, isUpper)) "\ud835\udd74\u0307" else char
        }
}
