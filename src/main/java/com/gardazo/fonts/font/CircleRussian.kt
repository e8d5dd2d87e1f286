/*
 * Supplies a Russian style that appends U+20DD after each letter. Lowercase and uppercase forms
 * sit in two aligned 31-entry tables. Symbol choice and the display name come from FontDefaults,
 * which is handed this instance and can therefore consult the tables, shift flag and scales.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem
import font.helper.FontDefaults

class CircleRussian : Font {
    override val widthScale: Float = 1f

    override val heightScale: Float = 1f

    override val verticalOffset: Float = 0.0F

    override val fontId: String = "CircleRussian"

    override val previewText: String =
        "\u043a\u20dd\u0440\u20dd\u0443\u20dd\u0433\u20dd"

    /**
     * Gives 0 unless the subtype is Russian QWERTY, in which case that subtype's
     * keyboardLayoutIndex is returned.
     */
    override fun layoutKeyIndex(imeSubtype: LanguageItem): Int =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) {
            imeSubtype.keyboardLayoutIndex
        } else {
            0
        }

    override val usesShift: Boolean = false

    /**
     * Index n is U+0430 plus n up to index 25. After that, index 26 is U+044B and index 30 is
     * U+044F, so U+044A is not in the table.
     */
    override val lowercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0430\u20dd",
        "\u0431\u20dd",
        "\u0432\u20dd",
        "\u0433\u20dd",
        "\u0434\u20dd",
        "\u0435\u20dd",
        "\u0436\u20dd",
        "\u0437\u20dd",
        "\u0438\u20dd",
        "\u0439\u20dd",
        "\u043a\u20dd",
        "\u043b\u20dd",
        "\u043c\u20dd",
        "\u043d\u20dd",
        "\u043e\u20dd",
        "\u043f\u20dd",
        "\u0440\u20dd",
        "\u0441\u20dd",
        "\u0442\u20dd",
        "\u0443\u20dd",
        "\u0444\u20dd",
        "\u0445\u20dd",
        "\u0446\u20dd",
        "\u0447\u20dd",
        "\u0448\u20dd",
        "\u0449\u20dd",
        "\u044b\u20dd",
        "\u044c\u20dd",
        "\u044d\u20dd",
        "\u044e\u20dd",
        "\u044f\u20dd",
    )
    /**
     * Index for index, this equals the lowercase table with each base 0x20 lower, so both arrays
     * must keep the same length and order.
     */
    override val uppercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0410\u20dd",
        "\u0411\u20dd",
        "\u0412\u20dd",
        "\u0413\u20dd",
        "\u0414\u20dd",
        "\u0415\u20dd",
        "\u0416\u20dd",
        "\u0417\u20dd",
        "\u0418\u20dd",
        "\u0419\u20dd",
        "\u041a\u20dd",
        "\u041b\u20dd",
        "\u041c\u20dd",
        "\u041d\u20dd",
        "\u041e\u20dd",
        "\u041f\u20dd",
        "\u0420\u20dd",
        "\u0421\u20dd",
        "\u0422\u20dd",
        "\u0423\u20dd",
        "\u0424\u20dd",
        "\u0425\u20dd",
        "\u0426\u20dd",
        "\u0427\u20dd",
        "\u0428\u20dd",
        "\u0429\u20dd",
        "\u042b\u20dd",
        "\u042c\u20dd",
        "\u042d\u20dd",
        "\u042e\u20dd",
        "\u042f\u20dd",
    )

    override val isEnabled: Boolean = true

    /**
     * Passes its arguments straight to FontDefaults together with this font.
     */
    override fun getSymbol(index: Int, imeSubtype: LanguageItem, shifted: Boolean): CharSequence {
        return FontDefaults.getSymbol(this, index, imeSubtype, shifted)
    }

    /**
     * The getter runs FontDefaults.getName on each access; nothing is cached here.
     */
    override val name: String
        get() = FontDefaults.getName(this)
}
