/*
 * Defines a Russian QWERTY text style in which each Cyrillic letter carries the same two trailing
 * code units. Lowercase and uppercase forms are stored in parallel arrays of equal length. Lookups
 * go through Font's default getStyledChar, which this class calls unchanged. getLayoutId returns a
 * real layout only for the Russian QWERTY subtype.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem

class SkylineRussian : Font {
    override val title: String = "SkylineRussian"
    /**
     * Spells the preview from styled letters, and each letter escape is followed by the same two
     * code units that the tables use.
     */
    override val previewText: String =
        "\u0421\u0346\u033a\u043a\u0346\u033a\u0430\u0346\u033a\u0439\u0346\u033a\u043b\u0346\u033a\u0430\u0346\u033a\u0439\u0346\u033a\u043d\u0346\u033a\u0325"
    override val isPreviewSupported: Boolean = true
    override val isSpaced: Boolean = false
    override val lowercaseChars: Array<CharSequence> = arrayOf(
        "\u0430\u0346\u033a",
        "\u0431\u0346\u033a",
        "\u0432\u0346\u033a",
        "\u0433\u0346\u033a",
        "\u0434\u0346\u033a",
        "\u0435\u0346\u033a",
        "\u0436\u0346\u033a",
        "\u0437\u0346\u033a",
        "\u0438\u0346\u033a",
        "\u0439\u0346\u033a",
        "\u043a\u0346\u033a",
        "\u043b\u0346\u033a",
        "\u043c\u0346\u033a",
        "\u043d\u0346\u033a",
        "\u043e\u0346\u033a",
        "\u043f\u0346\u033a",
        "\u0440\u0346\u033a",
        "\u0441\u0346\u033a",
        "\u0442\u0346\u033a",
        "\u0443\u0346\u033a",
        "\u0444\u0346\u033a",
        "\u0445\u0346\u033a",
        "\u0446\u0346\u033a",
        "\u0447\u0346\u033a",
        "\u0448\u0346\u033a",
        "\u0449\u0346\u033a",
        "\u044b\u0346\u033a",
        "\u044c\u0346\u033a",
        "\u044d\u0346\u033a",
        "\u044e\u0346\u033a",
        "\u044f\u0346\u033a")
    override val uppercaseChars: Array<CharSequence> = arrayOf(
        "\u0410\u0346\u033a",
        "\u0411\u0346\u033a",
        "\u0412\u0346\u033a",
        "\u0413\u0346\u033a",
        "\u0414\u0346\u033a",
        "\u0415\u0346\u033a",
        "\u0416\u0346\u033a",
        "\u0417\u0346\u033a",
        "\u0418\u0346\u033a",
        "\u0419\u0346\u033a",
        "\u041a\u0346\u033a",
        "\u041b\u0346\u033a",
        "\u041c\u0346\u033a",
        "\u041d\u0346\u033a",
        "\u041e\u0346\u033a",
        "\u041f\u0346\u033a",
        "\u0420\u0346\u033a",
        "\u0421\u0346\u033a",
        "\u0422\u0346\u033a",
        "\u0423\u0346\u033a",
        "\u0424\u0346\u033a",
        "\u0425\u0346\u033a",
        "\u0426\u0346\u033a",
        "\u0427\u0346\u033a",
        "\u0428\u0346\u033a",
        "\u0429\u0346\u033a",
        "\u042b\u0346\u033a",
        "\u042c\u0346\u033a",
        "\u042d\u0346\u033a",
        "\u042e\u0346\u033a",
        "\u042f\u0346\u033a")

    override val scaleX = 1f
    override val scaleY = 1f
    override val offset = 0f
    /**
     * Compares against RUSSIAN_RU_QWERTY only, so any other subtype, including other Russian ones,
     * yields 0 instead of a layoutId.
     */
    override fun getLayoutId(imeSubtype: LanguageItem) =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) imeSubtype.layoutId else 0
    /**
     * Delegates to Font's default getStyledChar with unchanged arguments.
     */
    override fun getStyledChar(index: Int, imeSubtype: LanguageItem, isShifted: Boolean) =
        super.getStyledChar(index, imeSubtype, isShifted)
}
