package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class BirdsRussian : Font {
    override val id = "BirdsRussian"

    override val displayName = "\u041f\u0488\u0442\u0488\u0438\u0488\u0446\u0488\u044b\u0488"

    override val letters: Array<CharSequence> = arrayOf(
        "\u0430\u0488", "\u0431\u0488", "\u0432\u0488", "\u0433\u0488", "\u0434\u0488",
        "\u0435\u0488", "\u0436\u0488", "\u0437\u0488", "\u0438\u0488", "\u0439\u0488",
        "\u043a\u0488", "\u043b\u0488", "\u043c\u0488", "\u043d\u0488", "\u043e\u0488",
        "\u043f\u0488", "\u0440\u0488", "\u0441\u0488", "\u0442\u0488", "\u0443\u0488",
        "\u0444\u0488", "\u0445\u0488", "\u0446\u0488", "\u0447\u0488", "\u0448\u0488",
        "\u0449\u0488", "\u044b\u0488", "\u044c\u0488", "\u044d\u0488", "\u044e\u0488", "\u044f\u0488"
    )

    /**
     * Has to match letters in both length (31) and order, because entry n here is the shifted
     * counterpart of entry n in letters.
     */
    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "\u0410\u0488", "\u0411\u0488", "\u0412\u0488", "\u0413\u0488", "\u0414\u0488",
        "\u0415\u0488", "\u0416\u0488", "\u0417\u0488", "\u0418\u0488", "\u0419\u0488",
        "\u041a\u0488", "\u041b\u0488", "\u041c\u0488", "\u041d\u0488", "\u041e\u0488",
        "\u041f\u0488", "\u0420\u0488", "\u0421\u0488", "\u0422\u0488", "\u0423\u0488",
        "\u0424\u0488", "\u0425\u0488", "\u0426\u0488", "\u0427\u0488", "\u0428\u0488",
        "\u0429\u0488", "\u042b\u0488", "\u042c\u0488", "\u042d\u0488", "\u042e\u0488", "\u042f\u0488"
    )

    override val sizeScale = 1f
    override val textScale = 1f

    override val isExperimental = false
    override val isCaseSensitive = true
    override val letterSpacing = 0.0f

    /**
     * Yields imeSubtype.layoutResId only for RUSSIAN_RU_QWERTY, and 0 for everything else; 0 is
     * never a valid Android resource ID. Passing any other ImeSubtype therefore returns 0.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = when (imeSubtype) {
        ImeSubtype.RUSSIAN_RU_QWERTY -> imeSubtype.layoutResId
        else -> 0
    }
}
