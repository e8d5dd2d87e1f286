package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class ArrowsRussian : Font {
    override val id = "ArrowsRussian"

    override val displayName = "\u0421\u034e\u0442\u034e\u0440\u034e\u0435\u034e\u043b\u034e\u044b\u034e"

    override val letters: Array<CharSequence> = arrayOf(
        "\u0430\u034e", "\u0431\u034e", "\u0432\u034e", "\u0433\u034e", "\u0434\u034e",
        "\u0435\u034e", "\u0436\u034e", "\u0437\u034e", "\u0438\u034e", "\u0439\u034e",
        "\u043a\u034e", "\u043b\u034e", "\u043c\u034e", "\u043d\u034e", "\u043e\u034e",
        "\u043f\u034e", "\u0440\u034e", "\u0441\u034e", "\u0442\u034e", "\u0443\u034e",
        "\u0444\u034e", "\u0445\u034e", "\u0446\u034e", "\u0447\u034e", "\u0448\u034e",
        "\u0449\u034e", "\u044b\u034e", "\u044c\u034e", "\u044d\u034e", "\u044e\u034e", "\u044f\u034e"
    )

    /**
     * Must stay 31 long and in the same order as letters, because entry n here is the shifted
     * counterpart of entry n there.
     */
    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "\u0410\u034e", "\u0411\u034e", "\u0412\u034e", "\u0413\u034e", "\u0414\u034e",
        "\u0415\u034e", "\u0416\u034e", "\u0417\u034e", "\u0418\u034e", "\u0419\u034e",
        "\u041a\u034e", "\u041b\u034e", "\u041c\u034e", "\u041d\u034e", "\u041e\u034e",
        "\u041f\u034e", "\u0420\u034e", "\u0421\u034e", "\u0422\u034e", "\u0423\u034e",
        "\u0424\u034e", "\u0425\u034e", "\u0426\u034e", "\u0427\u034e", "\u0428\u034e",
        "\u0429\u034e", "\u042b\u034e", "\u042c\u034e", "\u042d\u034e", "\u042e\u034e", "\u042f\u034e"
    )

    override val sizeScale = 1f
    override val textScale = 1f

    override val isExperimental = false
    override val isCaseSensitive = true
    override val letterSpacing = 0.0f

    /**
     * Hands back the subtype's own layoutResId only for RUSSIAN_RU_QWERTY, and 0 for every other
     * subtype; 0 is never a valid Android resource ID. For example, RUSSIAN_RU_QWERTY yields
     * imeSubtype.layoutResId, while any other ImeSubtype yields 0.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = when (imeSubtype) {
        ImeSubtype.RUSSIAN_RU_QWERTY -> imeSubtype.layoutResId
        else -> 0
    }
}
