package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class CircleRussian: Font {
    override val id: String = "CircleRussian"
    override val letters: Array<CharSequence>
        get() = lowerGlyphs
    override val shiftedLetters: Array<CharSequence>
        get() = upperGlyphs

    override val isCaseSensitive = true
    override val isExperimental = false
    override val letterSpacing = 0.0f
    override val textScale = 1.0f
    override val sizeScale = 1.0f

    /**
     * Returns the subtype's own layoutResId only for RUSSIAN_RU_QWERTY; any other subtype yields
     * 0.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        when (imeSubtype) {
            ImeSubtype.RUSSIAN_RU_QWERTY -> imeSubtype.layoutResId
            else -> 0
        }

    override val displayName: String = "\u043a\u20dd\u0440\u20dd\u0443\u20dd\u0433\u20dd"
    val lowerGlyphs: Array<CharSequence> = arrayOf(
        "\u0430\u20dd", "\u0431\u20dd", "\u0432\u20dd", "\u0433\u20dd", "\u0434\u20dd", "\u0435\u20dd",
        "\u0436\u20dd", "\u0437\u20dd", "\u0438\u20dd", "\u0439\u20dd", "\u043a\u20dd", "\u043b\u20dd",
        "\u043c\u20dd", "\u043d\u20dd", "\u043e\u20dd", "\u043f\u20dd", "\u0440\u20dd", "\u0441\u20dd",
        "\u0442\u20dd", "\u0443\u20dd", "\u0444\u20dd", "\u0445\u20dd", "\u0446\u20dd", "\u0447\u20dd",
        "\u0448\u20dd", "\u0449\u20dd", "\u044b\u20dd", "\u044c\u20dd", "\u044d\u20dd", "\u044e\u20dd",
        "\u044f\u20dd")
    val upperGlyphs: Array<CharSequence> = arrayOf(
        "\u0410\u20dd", "\u0411\u20dd", "\u0412\u20dd", "\u0413\u20dd", "\u0414\u20dd", "\u0415\u20dd",
        "\u0416\u20dd", "\u0417\u20dd", "\u0418\u20dd", "\u0419\u20dd", "\u041a\u20dd", "\u041b\u20dd",
        "\u041c\u20dd", "\u041d\u20dd", "\u041e\u20dd", "\u041f\u20dd", "\u0420\u20dd", "\u0421\u20dd",
        "\u0422\u20dd", "\u0423\u20dd", "\u0424\u20dd", "\u0425\u20dd", "\u0426\u20dd", "\u0427\u20dd",
        "\u0428\u20dd", "\u0429\u20dd", "\u042b\u20dd", "\u042c\u20dd", "\u042d\u20dd", "\u042e\u20dd",
        "\u042f\u20dd")
}
