/*
 * Supplies a Russian style that appends U+0489 after each letter. Lowercase and uppercase forms
 * sit in two 31-entry tables aligned by index. Picking a symbol and producing the name are both
 * delegated to FontDefaults, which gets this instance and so has access to every table, flag and
 * scale set here.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem
import font.helper.FontDefaults

class RaysRussian : Font {
    override val widthScale: Float = 1f

    override val heightScale: Float = 1f

    override val verticalOffset: Float = 0.0F

    override val fontId: String = "RaysRussian"

    override val previewText: String =
        "\u041b\u0489\u0443\u0489\u0447\u0489\u0438\u0489"

    /**
     * The Russian QWERTY subtype keeps its own keyboardLayoutIndex, and every other subtype maps
     * to 0.
     */
    override fun layoutKeyIndex(imeSubtype: LanguageItem): Int =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) {
            imeSubtype.keyboardLayoutIndex
        } else {
            0
        }

    override val usesShift: Boolean = false

    /**
     * Index n equals U+0430 plus n for 0 to 25. Index 26 skips ahead to U+044B, and index 30 is
     * U+044F, so the table holds 31 entries.
     */
    override val lowercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0430\u0489",
        "\u0431\u0489",
        "\u0432\u0489",
        "\u0433\u0489",
        "\u0434\u0489",
        "\u0435\u0489",
        "\u0436\u0489",
        "\u0437\u0489",
        "\u0438\u0489",
        "\u0439\u0489",
        "\u043a\u0489",
        "\u043b\u0489",
        "\u043c\u0489",
        "\u043d\u0489",
        "\u043e\u0489",
        "\u043f\u0489",
        "\u0440\u0489",
        "\u0441\u0489",
        "\u0442\u0489",
        "\u0443\u0489",
        "\u0444\u0489",
        "\u0445\u0489",
        "\u0446\u0489",
        "\u0447\u0489",
        "\u0448\u0489",
        "\u0449\u0489",
        "\u044b\u0489",
        "\u044c\u0489",
        "\u044d\u0489",
        "\u044e\u0489",
        "\u044f\u0489"
    )

    /**
     * Parallel to the lowercase table, with each base 0x20 lower. For example, index 20 is U+0424
     * here and U+0444 there.
     */
    override val uppercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0410\u0489",
        "\u0411\u0489",
        "\u0412\u0489",
        "\u0413\u0489",
        "\u0414\u0489",
        "\u0415\u0489",
        "\u0416\u0489",
        "\u0417\u0489",
        "\u0418\u0489",
        "\u0419\u0489",
        "\u041a\u0489",
        "\u041b\u0489",
        "\u041c\u0489",
        "\u041d\u0489",
        "\u041e\u0489",
        "\u041f\u0489",
        "\u0420\u0489",
        "\u0421\u0489",
        "\u0422\u0489",
        "\u0423\u0489",
        "\u0424\u0489",
        "\u0425\u0489",
        "\u0426\u0489",
        "\u0427\u0489",
        "\u0428\u0489",
        "\u0429\u0489",
        "\u042b\u0489",
        "\u042c\u0489",
        "\u042d\u0489",
        "\u042e\u0489",
        "\u042f\u0489"
    )

    override val isEnabled: Boolean = true

    /**
     * Hands off to FontDefaults with this font, so its result depends on that helper's rules.
     */
    override fun getSymbol(index: Int, imeSubtype: LanguageItem, shifted: Boolean): CharSequence {
        return FontDefaults.getSymbol(this, index, imeSubtype, shifted)
    }

    /**
     * Recomputed via FontDefaults on each access, since nothing is cached.
     */
    override val name: String
        get() = FontDefaults.getName(this)
}
