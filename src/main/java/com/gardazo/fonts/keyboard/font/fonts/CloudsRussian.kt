package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class CloudsRussian: Font {
    override val id: String = "CloudsRussian"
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
     * Returns the subtype's own layoutResId only for RUSSIAN_RU_QWERTY, so supporting another
     * subtype means adding a branch here.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        when (imeSubtype) {
            ImeSubtype.RUSSIAN_RU_QWERTY -> imeSubtype.layoutResId
            else -> 0
        }

    override val displayName: String =
        "\u041e\u0361\u035c\u0431\u0361\u035c\u043b\u0361\u035c\u0430\u0361\u035c\u043a\u0361\u035c\u0430"
    val lowerGlyphs: Array<CharSequence> = arrayOf(
        "\u0430\u0361\u035c", "\u0431\u0361\u035c", "\u0432\u0361\u035c", "\u0433\u0361\u035c", "\u0434\u0361\u035c", "\u0435\u0361\u035c",
        "\u0436\u0361\u035c", "\u0437\u0361\u035c", "\u0438\u0361\u035c", "\u0439\u0361\u035c", "\u043a\u0361\u035c", "\u043b\u0361\u035c",
        "\u043c\u0361\u035c", "\u043d\u0361\u035c", "\u043e\u0361\u035c", "\u043f\u0361\u035c", "\u0440\u0361\u035c", "\u0441\u0361\u035c",
        "\u0442\u0361\u035c", "\u0443\u0361\u035c", "\u0444\u0361\u035c", "\u0445\u0361\u035c", "\u0446\u0361\u035c", "\u0447\u0361\u035c",
        "\u0448\u0361\u035c", "\u0449\u0361\u035c", "\u044b\u0361\u035c", "\u044c\u0361\u035c", "\u044d\u0361\u035c", "\u044e\u0361\u035c",
        "\u044f\u0361\u035c")
    val upperGlyphs: Array<CharSequence> = arrayOf(
        "\u0410\u0361\u035c", "\u0411\u0361\u035c", "\u0412\u0361\u035c", "\u0413\u0361\u035c", "\u0414\u0361\u035c", "\u0415\u0361\u035c",
        "\u0416\u0361\u035c", "\u0417\u0361\u035c", "\u0418\u0361\u035c", "\u0419\u0361\u035c", "\u041a\u0361\u035c", "\u041b\u0361\u035c",
        "\u041c\u0361\u035c", "\u041d\u0361\u035c", "\u041e\u0361\u035c", "\u041f\u0361\u035c", "\u0420\u0361\u035c", "\u0421\u0361\u035c",
        "\u0422\u0361\u035c", "\u0423\u0361\u035c", "\u0424\u0361\u035c", "\u0425\u0361\u035c", "\u0426\u0361\u035c", "\u0427\u0361\u035c",
        "\u0428\u0361\u035c", "\u0429\u0361\u035c", "\u042b\u0361\u035c", "\u042c\u0361\u035c", "\u042d\u0361\u035c", "\u042e\u0361\u035c",
        "\u042f\u0361\u035c")
}
