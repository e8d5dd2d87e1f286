/*
 * Supplies an underlined Cyrillic key-label set by pairing each letter with U+035F and exposing
 * the pairs through the Font lowercase and uppercase label properties. The two arrays are
 * parallel, so the unshifted and shifted label at the same index are the same letter in its two
 * cases. Subtype lookup passes a layout index through only for the Russian QWERTY subtype, and
 * key-label resolution and the name come from the Font defaults.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem

class UnderlineRussian : Font {
    // Each letter is followed by U+035F (combining double macron below) to draw the underline.
    private val underlinedLowercase = arrayOf<CharSequence>(
        "\u0430\u035f",
        "\u0431\u035f",
        "\u0432\u035f",
        "\u0433\u035f",
        "\u0434\u035f",
        "\u0435\u035f",
        "\u0436\u035f",
        "\u0437\u035f",
        "\u0438\u035f",
        "\u0439\u035f",
        "\u043a\u035f",
        "\u043b\u035f",
        "\u043c\u035f",
        "\u043d\u035f",
        "\u043e\u035f",
        "\u043f\u035f",
        "\u0440\u035f",
        "\u0441\u035f",
        "\u0442\u035f",
        "\u0443\u035f",
        "\u0444\u035f",
        "\u0445\u035f",
        "\u0446\u035f",
        "\u0447\u035f",
        "\u0448\u035f",
        "\u0449\u035f",
        "\u044b\u035f",
        "\u044c\u035f",
        "\u044d\u035f",
        "\u044e\u035f",
        "\u044f\u035f"
    )

    /**
     * Must keep the same length and order as underlinedLowercase. Each base letter here is the
     * lowercase letter at that index minus 0x20; for example, U+0430 at index 0 pairs with U+0410
     * and U+044B pairs with U+042B.
     */
    private val underlinedUppercase = arrayOf<CharSequence>(
        "\u0410\u035f",
        "\u0411\u035f",
        "\u0412\u035f",
        "\u0413\u035f",
        "\u0414\u035f",
        "\u0415\u035f",
        "\u0416\u035f",
        "\u0417\u035f",
        "\u0418\u035f",
        "\u0419\u035f",
        "\u041a\u035f",
        "\u041b\u035f",
        "\u041c\u035f",
        "\u041d\u035f",
        "\u041e\u035f",
        "\u041f\u035f",
        "\u0420\u035f",
        "\u0421\u035f",
        "\u0422\u035f",
        "\u0423\u035f",
        "\u0424\u035f",
        "\u0425\u035f",
        "\u0426\u035f",
        "\u0427\u035f",
        "\u0428\u035f",
        "\u0429\u035f",
        "\u042b\u035f",
        "\u042c\u035f",
        "\u042d\u035f",
        "\u042e\u035f",
        "\u042f\u035f"
    )

    /**
     * Built from the same letter-plus-U+035F pairs as the key labels, so the label is drawn in the
     * style the font applies.
     */
    override val displayLabel: String
        get() = "\u041f\u035f\u043e\u035f\u0434\u035f\u0447\u035f\u0435\u035f\u0440\u035f\u043a\u035f\u043d\u035f\u0443\u035f\u0442\u035f\u044b\u035f\u0439\u035f"

    override val fontId: String
        get() = "UnderlineRussian"

    override val isUnderlined: Boolean
        get() = true

    override val isPremium: Boolean
        get() = false

    override val keyLabelScale: Float
        get() = 1.0f

    override val previewScale: Float
        get() = 1.0f

    override val keyLabelOffset: Float
        get() = 0.0f

    override val name: String
        get() = super.name

    /**
     * Only RUSSIAN_RU_QWERTY returns its own layoutIndex; every other subtype maps to 0.
     */
    override fun getSubtypeIndex(imeSubtype: LanguageItem): Int {
        return when (imeSubtype) {
            LanguageItem.RUSSIAN_RU_QWERTY -> imeSubtype.layoutIndex
            else -> 0
        }
    }

    override fun getKeyLabel(keyIndex: Int, imeSubtype: LanguageItem, isShifted: Boolean): CharSequence {
        return super.getKeyLabel(keyIndex, imeSubtype, isShifted)
    }

    override val lowercaseLabels: Array<CharSequence>
        get() = underlinedLowercase

    override val uppercaseLabels: Array<CharSequence>
        get() = underlinedUppercase
}
