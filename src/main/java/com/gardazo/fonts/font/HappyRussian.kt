/*
 * Defines a Russian style that stacks U+0306 and then U+0308 on every letter, so each table entry
 * is three UTF-16 chars. Two 31-entry tables, one per case, share the same index order. Lookup and
 * naming go through FontDefaults, which receives this instance and so reaches these tables and
 * flags.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem
import font.helper.FontDefaults

class HappyRussian : Font {
    override val widthScale: Float = 1f

    override val heightScale: Float = 1f

    override val verticalOffset: Float = 0.0F

    override val fontId: String = "HappyRussian"

    /**
     * Seven letters, each carrying the same two marks in the same order as the table entries.
     */
    override val previewText: String =
        "\u0421\u0306\u0308\u043c\u0306\u0308\u0430\u0306\u0308\u0438\u0306\u0308\u043b\u0306\u0308\u0438\u0306\u0308\u043a\u0306\u0308"

    /**
     * Returns keyboardLayoutIndex for the Russian QWERTY subtype and 0 for any other.
     */
    override fun layoutKeyIndex(imeSubtype: LanguageItem): Int =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) {
            imeSubtype.keyboardLayoutIndex
        } else {
            0
        }

    override val usesShift: Boolean = false

    /**
     * Indexes 0 to 25 hold U+0430 through U+0449. Index 26 moves to U+044B, so U+044A is absent,
     * and index 30 ends at U+044F. The mark order inside each entry must match previewText for the
     * preview to be accurate.
     */
    override val lowercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0430\u0306\u0308",
        "\u0431\u0306\u0308",
        "\u0432\u0306\u0308",
        "\u0433\u0306\u0308",
        "\u0434\u0306\u0308",
        "\u0435\u0306\u0308",
        "\u0436\u0306\u0308",
        "\u0437\u0306\u0308",
        "\u0438\u0306\u0308",
        "\u0439\u0306\u0308",
        "\u043a\u0306\u0308",
        "\u043b\u0306\u0308",
        "\u043c\u0306\u0308",
        "\u043d\u0306\u0308",
        "\u043e\u0306\u0308",
        "\u043f\u0306\u0308",
        "\u0440\u0306\u0308",
        "\u0441\u0306\u0308",
        "\u0442\u0306\u0308",
        "\u0443\u0306\u0308",
        "\u0444\u0306\u0308",
        "\u0445\u0306\u0308",
        "\u0446\u0306\u0308",
        "\u0447\u0306\u0308",
        "\u0448\u0306\u0308",
        "\u0449\u0306\u0308",
        "\u044b\u0306\u0308",
        "\u044c\u0306\u0308",
        "\u044d\u0306\u0308",
        "\u044e\u0306\u0308",
        "\u044f\u0306\u0308"
    )

    /**
     * Must stay aligned with lowercaseGlyphs. Each base is 0x20 lower, so index 5 gives U+0415
     * here and U+0435 there.
     */
    override val uppercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0410\u0306\u0308",
        "\u0411\u0306\u0308",
        "\u0412\u0306\u0308",
        "\u0413\u0306\u0308",
        "\u0414\u0306\u0308",
        "\u0415\u0306\u0308",
        "\u0416\u0306\u0308",
        "\u0417\u0306\u0308",
        "\u0418\u0306\u0308",
        "\u0419\u0306\u0308",
        "\u041a\u0306\u0308",
        "\u041b\u0306\u0308",
        "\u041c\u0306\u0308",
        "\u041d\u0306\u0308",
        "\u041e\u0306\u0308",
        "\u041f\u0306\u0308",
        "\u0420\u0306\u0308",
        "\u0421\u0306\u0308",
        "\u0422\u0306\u0308",
        "\u0423\u0306\u0308",
        "\u0424\u0306\u0308",
        "\u0425\u0306\u0308",
        "\u0426\u0306\u0308",
        "\u0427\u0306\u0308",
        "\u0428\u0306\u0308",
        "\u0429\u0306\u0308",
        "\u042b\u0306\u0308",
        "\u042c\u0306\u0308",
        "\u042d\u0306\u0308",
        "\u042e\u0306\u0308",
        "\u042f\u0306\u0308"
    )

    override val isEnabled: Boolean = true

    /**
     * Delegates entirely to FontDefaults, passing this font as the source of the tables.
     */
    override fun getSymbol(index: Int, imeSubtype: LanguageItem, shifted: Boolean): CharSequence {
        return FontDefaults.getSymbol(this, index, imeSubtype, shifted)
    }

    /**
     * Because there is no backing field, FontDefaults.getName is called every time the property is
     * read.
     */
    override val name: String
        get() = FontDefaults.getName(this)
}
