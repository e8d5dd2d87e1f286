/*
 * Builds a Russian style that follows every letter with the pair U+0361 and U+035C. Index-aligned
 * lowercase and uppercase tables of 31 entries each hold the forms. getSymbol and name both defer
 * to FontDefaults, which gets this instance and with it every value declared here.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem
import font.helper.FontDefaults

class CloudsRussian : Font {
    override val widthScale: Float = 1f

    override val heightScale: Float = 1f

    override val verticalOffset: Float = 0.0F

    override val fontId: String = "CloudsRussian"

    // The double diacritics join each letter to the next, so the last letter stays bare.
    override val previewText: String =
        "\u041e\u0361\u035c\u0431\u0361\u035c\u043b\u0361\u035c\u0430\u0361\u035c\u043a\u0361\u035c\u0430"

    /**
     * Only Russian QWERTY returns its own keyboardLayoutIndex, and anything else returns 0. This
     * differs from LayoutResolver.DEFAULT_RESOLVER, which sends Russian to the English layout.
     */
    override fun layoutKeyIndex(imeSubtype: LanguageItem): Int =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) {
            imeSubtype.keyboardLayoutIndex
        } else {
            0
        }

    override val usesShift: Boolean = false

    /**
     * Every entry, including the last, carries both marks. Typed text therefore always ends with a
     * trailing pair, whereas previewText does not. Indexes 0 to 25 are U+0430 onward, and index 26
     * restarts at U+044B.
     */
    override val lowercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0430\u0361\u035c",
        "\u0431\u0361\u035c",
        "\u0432\u0361\u035c",
        "\u0433\u0361\u035c",
        "\u0434\u0361\u035c",
        "\u0435\u0361\u035c",
        "\u0436\u0361\u035c",
        "\u0437\u0361\u035c",
        "\u0438\u0361\u035c",
        "\u0439\u0361\u035c",
        "\u043a\u0361\u035c",
        "\u043b\u0361\u035c",
        "\u043c\u0361\u035c",
        "\u043d\u0361\u035c",
        "\u043e\u0361\u035c",
        "\u043f\u0361\u035c",
        "\u0440\u0361\u035c",
        "\u0441\u0361\u035c",
        "\u0442\u0361\u035c",
        "\u0443\u0361\u035c",
        "\u0444\u0361\u035c",
        "\u0445\u0361\u035c",
        "\u0446\u0361\u035c",
        "\u0447\u0361\u035c",
        "\u0448\u0361\u035c",
        "\u0449\u0361\u035c",
        "\u044b\u0361\u035c",
        "\u044c\u0361\u035c",
        "\u044d\u0361\u035c",
        "\u044e\u0361\u035c",
        "\u044f\u0361\u035c"
    );
    /**
     * Aligned with lowercaseGlyphs, with each base code point 0x20 lower. For example, index 14 is
     * U+041E here and U+043E below.
     */
    override val uppercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0410\u0361\u035c",
        "\u0411\u0361\u035c",
        "\u0412\u0361\u035c",
        "\u0413\u0361\u035c",
        "\u0414\u0361\u035c",
        "\u0415\u0361\u035c",
        "\u0416\u0361\u035c",
        "\u0417\u0361\u035c",
        "\u0418\u0361\u035c",
        "\u0419\u0361\u035c",
        "\u041a\u0361\u035c",
        "\u041b\u0361\u035c",
        "\u041c\u0361\u035c",
        "\u041d\u0361\u035c",
        "\u041e\u0361\u035c",
        "\u041f\u0361\u035c",
        "\u0420\u0361\u035c",
        "\u0421\u0361\u035c",
        "\u0422\u0361\u035c",
        "\u0423\u0361\u035c",
        "\u0424\u0361\u035c",
        "\u0425\u0361\u035c",
        "\u0426\u0361\u035c",
        "\u0427\u0361\u035c",
        "\u0428\u0361\u035c",
        "\u0429\u0361\u035c",
        "\u042b\u0361\u035c",
        "\u042c\u0361\u035c",
        "\u042d\u0361\u035c",
        "\u042e\u0361\u035c",
        "\u042f\u0361\u035c"
    );

    override val isEnabled: Boolean = true

    /**
     * This is pure delegation: the index, subtype and shifted flag reach FontDefaults unchanged.
     */
    override fun getSymbol(index: Int, imeSubtype: LanguageItem, shifted: Boolean): CharSequence {
        return FontDefaults.getSymbol(this, index, imeSubtype, shifted)
    }

    /**
     * Evaluated fresh on each read through FontDefaults.
     */
    override val name: String
        get() = FontDefaults.getName(this)
}
