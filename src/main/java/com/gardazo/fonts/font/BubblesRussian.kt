/*
 * Defines a Russian style in which each letter is followed by a pair of combining characters,
 * U+0366 then U+0325. This makes every table entry three UTF-16 chars long. The lowercase and
 * uppercase tables line up by index, and getSymbol and name pass this instance to FontDefaults,
 * which picks from these values.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem
import font.helper.FontDefaults

class BubblesRussian : Font {
    override val widthScale: Float = 1f

    override val heightScale: Float = 1f

    override val verticalOffset: Float = 0.0F

    override val fontId: String = "BubblesRussian"

    /**
     * Six letters, each followed by the same combining pair as the table entries. The preview
     * therefore shows the style exactly as typed text would look.
     */
    override val previewText: String =
        "\u041f\u0366\u0325\u0443\u0366\u0325\u0437\u0366\u0325\u044b\u0366\u0325\u0440\u0366\u0325\u0438\u0366\u0325"

    /**
     * Returns the subtype's own keyboardLayoutIndex only for Russian QWERTY, and 0 for every other
     * subtype.
     */
    override fun layoutKeyIndex(imeSubtype: LanguageItem): Int =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) {
            imeSubtype.keyboardLayoutIndex
        } else {
            0
        }

    override val usesShift: Boolean = false

    /**
     * There are 31 entries. Indexes 0 to 25 step up from U+0430 by one, and index 26 resumes at
     * U+044B, skipping U+044A. The mark order inside each entry must stay U+0366 then U+0325, or
     * the output will differ from previewText.
     */
    override val lowercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0430\u0366\u0325",
        "\u0431\u0366\u0325",
        "\u0432\u0366\u0325",
        "\u0433\u0366\u0325",
        "\u0434\u0366\u0325",
        "\u0435\u0366\u0325",
        "\u0436\u0366\u0325",
        "\u0437\u0366\u0325",
        "\u0438\u0366\u0325",
        "\u0439\u0366\u0325",
        "\u043a\u0366\u0325",
        "\u043b\u0366\u0325",
        "\u043c\u0366\u0325",
        "\u043d\u0366\u0325",
        "\u043e\u0366\u0325",
        "\u043f\u0366\u0325",
        "\u0440\u0366\u0325",
        "\u0441\u0366\u0325",
        "\u0442\u0366\u0325",
        "\u0443\u0366\u0325",
        "\u0444\u0366\u0325",
        "\u0445\u0366\u0325",
        "\u0446\u0366\u0325",
        "\u0447\u0366\u0325",
        "\u0448\u0366\u0325",
        "\u0449\u0366\u0325",
        "\u044b\u0366\u0325",
        "\u044c\u0366\u0325",
        "\u044d\u0366\u0325",
        "\u044e\u0366\u0325",
        "\u044f\u0366\u0325",
    )
    /**
     * Mirrors lowercaseGlyphs position for position, 0x20 lower. For example, index 15 is U+041F
     * here and U+043F there.
     */
    override val uppercaseGlyphs: Array<CharSequence> = arrayOf(
        "\u0410\u0366\u0325",
        "\u0411\u0366\u0325",
        "\u0412\u0366\u0325",
        "\u0413\u0366\u0325",
        "\u0414\u0366\u0325",
        "\u0415\u0366\u0325",
        "\u0416\u0366\u0325",
        "\u0417\u0366\u0325",
        "\u0418\u0366\u0325",
        "\u0419\u0366\u0325",
        "\u041a\u0366\u0325",
        "\u041b\u0366\u0325",
        "\u041c\u0366\u0325",
        "\u041d\u0366\u0325",
        "\u041e\u0366\u0325",
        "\u041f\u0366\u0325",
        "\u0420\u0366\u0325",
        "\u0421\u0366\u0325",
        "\u0422\u0366\u0325",
        "\u0423\u0366\u0325",
        "\u0424\u0366\u0325",
        "\u0425\u0366\u0325",
        "\u0426\u0366\u0325",
        "\u0427\u0366\u0325",
        "\u0428\u0366\u0325",
        "\u0429\u0366\u0325",
        "\u042b\u0366\u0325",
        "\u042c\u0366\u0325",
        "\u042d\u0366\u0325",
        "\u042e\u0366\u0325",
        "\u042f\u0366\u0325",
    )

    override val isEnabled: Boolean = true

    /**
     * This only forwards to FontDefaults. The index must fit the 31-entry tables if that helper
     * indexes them directly.
     */
    override fun getSymbol(index: Int, imeSubtype: LanguageItem, shifted: Boolean): CharSequence {
        return FontDefaults.getSymbol(this, index, imeSubtype, shifted)
    }

    /**
     * Recomputed through FontDefaults on every read, since the property has no backing field.
     */
    override val name: String
        get() = FontDefaults.getName(this)
}
