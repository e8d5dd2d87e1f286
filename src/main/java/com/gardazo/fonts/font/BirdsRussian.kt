/*
 * Provides a Russian text style in which every letter carries one trailing combining character,
 * U+0488. Two 31-entry tables hold the lowercase and uppercase forms, with matching positions.
 * Picking a symbol and building the name are delegated to FontDefaults, which receives this
 * instance and so sees these tables and flags.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem
import font.helper.FontDefaults

class BirdsRussian : Font {
    override val widthScale: Float = 1f

    override val heightScale: Float = 1f

    override val verticalOffset: Float = 0.0F

    override val fontId: String = "BirdsRussian"

    override val previewText: String =
        "\u041f\u0488\u0442\u0488\u0438\u0488\u0446\u0488\u044b\u0488"

    /**
     * The Russian QWERTY subtype returns its own keyboardLayoutIndex, and any other subtype falls
     * to 0. Callers that need the English fallback use LayoutResolver instead.
     */
    override fun layoutKeyIndex(imeSubtype: LanguageItem): Int =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) {
            imeSubtype.keyboardLayoutIndex
        } else {
            0
        }

    override val usesShift: Boolean = false

    /**
     * Runs from U+0430 through U+0449 at indexes 0 to 25, then U+044B to U+044F at 26 to 30. Any
     * index outside 0 to 30 is outside this array.
     */
    override val lowercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0430\u0488",
        "\u0431\u0488",
        "\u0432\u0488",
        "\u0433\u0488",
        "\u0434\u0488",
        "\u0435\u0488",
        "\u0436\u0488",
        "\u0437\u0488",
        "\u0438\u0488",
        "\u0439\u0488",
        "\u043a\u0488",
        "\u043b\u0488",
        "\u043c\u0488",
        "\u043d\u0488",
        "\u043e\u0488",
        "\u043f\u0488",
        "\u0440\u0488",
        "\u0441\u0488",
        "\u0442\u0488",
        "\u0443\u0488",
        "\u0444\u0488",
        "\u0445\u0488",
        "\u0446\u0488",
        "\u0447\u0488",
        "\u0448\u0488",
        "\u0449\u0488",
        "\u044b\u0488",
        "\u044c\u0488",
        "\u044d\u0488",
        "\u044e\u0488",
        "\u044f\u0488"
    );
    /**
     * The same order as the lowercase table, with base code points 0x20 lower: index 0 is U+0410
     * and index 30 is U+042F.
     */
    override val uppercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0410\u0488",
        "\u0411\u0488",
        "\u0412\u0488",
        "\u0413\u0488",
        "\u0414\u0488",
        "\u0415\u0488",
        "\u0416\u0488",
        "\u0417\u0488",
        "\u0418\u0488",
        "\u0419\u0488",
        "\u041a\u0488",
        "\u041b\u0488",
        "\u041c\u0488",
        "\u041d\u0488",
        "\u041e\u0488",
        "\u041f\u0488",
        "\u0420\u0488",
        "\u0421\u0488",
        "\u0422\u0488",
        "\u0423\u0488",
        "\u0424\u0488",
        "\u0425\u0488",
        "\u0426\u0488",
        "\u0427\u0488",
        "\u0428\u0488",
        "\u0429\u0488",
        "\u042b\u0488",
        "\u042c\u0488",
        "\u042d\u0488",
        "\u042e\u0488",
        "\u042f\u0488"
    );

    override val isEnabled: Boolean = true

    override fun getSymbol(index: Int, imeSubtype: LanguageItem, shifted: Boolean): CharSequence {
        return FontDefaults.getSymbol(this, index, imeSubtype, shifted)
    }

    /**
     * This is computed on each access rather than stored, because the getter calls FontDefaults
     * every time.
     */
    override val name: String
        get() = FontDefaults.getName(this)
}
