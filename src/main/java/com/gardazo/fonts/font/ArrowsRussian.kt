/*
 * Supplies one decorative Russian text style: two parallel 31-entry tables turn a key index into a
 * base letter followed by the same combining character. Symbol lookup and the display name are
 * both handed to FontDefaults along with this instance, so that helper has access to the tables,
 * flags and scales declared here.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem
import font.helper.FontDefaults

class ArrowsRussian : Font {
    override val widthScale: Float = 1f

    override val heightScale: Float = 1f

    override val verticalOffset: Float = 0.0F

    override val fontId: String = "ArrowsRussian"

    override val previewText: String =
        "\u0421\u034e\u0442\u034e\u0440\u034e\u0435\u034e\u043b\u034e\u044b\u034e"

    /**
     * Only the Russian QWERTY subtype yields its own keyboardLayoutIndex, and every other subtype
     * gets 0. LayoutResolver.DEFAULT_RESOLVER differs here, because it maps the Russian subtype to
     * the English layout index instead.
     */
    override fun layoutKeyIndex(imeSubtype: LanguageItem): Int =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) {
            imeSubtype.keyboardLayoutIndex
        } else {
            0
        }

    override val usesShift: Boolean = false

    /**
     * Index n holds U+0430 plus n for n from 0 to 25. Index 26 jumps to U+044B, so U+044A never
     * appears, and the last index, 30, holds U+044F.
     */
    override val lowercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0430\u034e",
        "\u0431\u034e",
        "\u0432\u034e",
        "\u0433\u034e",
        "\u0434\u034e",
        "\u0435\u034e",
        "\u0436\u034e",
        "\u0437\u034e",
        "\u0438\u034e",
        "\u0439\u034e",
        "\u043a\u034e",
        "\u043b\u034e",
        "\u043c\u034e",
        "\u043d\u034e",
        "\u043e\u034e",
        "\u043f\u034e",
        "\u0440\u034e",
        "\u0441\u034e",
        "\u0442\u034e",
        "\u0443\u034e",
        "\u0444\u034e",
        "\u0445\u034e",
        "\u0446\u034e",
        "\u0447\u034e",
        "\u0448\u034e",
        "\u0449\u034e",
        "\u044b\u034e",
        "\u044c\u034e",
        "\u044d\u034e",
        "\u044e\u034e",
        "\u044f\u034e"
    );
    /**
     * Matches the lowercase table index for index, with each base code point 0x20 lower. For
     * example, index 11 gives U+041B here and U+043B there.
     */
    override val uppercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0410\u034e",
        "\u0411\u034e",
        "\u0412\u034e",
        "\u0413\u034e",
        "\u0414\u034e",
        "\u0415\u034e",
        "\u0416\u034e",
        "\u0417\u034e",
        "\u0418\u034e",
        "\u0419\u034e",
        "\u041a\u034e",
        "\u041b\u034e",
        "\u041c\u034e",
        "\u041d\u034e",
        "\u041e\u034e",
        "\u041f\u034e",
        "\u0420\u034e",
        "\u0421\u034e",
        "\u0422\u034e",
        "\u0423\u034e",
        "\u0424\u034e",
        "\u0425\u034e",
        "\u0426\u034e",
        "\u0427\u034e",
        "\u0428\u034e",
        "\u0429\u034e",
        "\u042b\u034e",
        "\u042c\u034e",
        "\u042d\u034e",
        "\u042e\u034e",
        "\u042f\u034e"
    );

    override val isEnabled: Boolean = true

    /**
     * The shifted flag is forwarded as is, even though usesShift is false; how the two interact is
     * decided inside FontDefaults.
     */
    override fun getSymbol(index: Int, imeSubtype: LanguageItem, shifted: Boolean): CharSequence {
        return FontDefaults.getSymbol(this, index, imeSubtype, shifted)
    }

    /**
     * This is a custom getter with no backing field, so FontDefaults.getName runs again on every
     * read.
     */
    override val name: String
        get() = FontDefaults.getName(this)
}
