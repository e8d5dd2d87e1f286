package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class BubblesRussian : Font {
    override val id = "BubblesRussian"

    override val displayName = "\u041f\u0366\u0325\u0443\u0366\u0325\u0437\u0366\u0325\u044b\u0366\u0325\u0440\u0366\u0325\u0438\u0366\u0325"

    override val letters: Array<CharSequence> = arrayOf(
        "\u0430\u0366\u0325", "\u0431\u0366\u0325", "\u0432\u0366\u0325", "\u0433\u0366\u0325", "\u0434\u0366\u0325",
        "\u0435\u0366\u0325", "\u0436\u0366\u0325", "\u0437\u0366\u0325", "\u0438\u0366\u0325", "\u0439\u0366\u0325",
        "\u043a\u0366\u0325", "\u043b\u0366\u0325", "\u043c\u0366\u0325", "\u043d\u0366\u0325", "\u043e\u0366\u0325",
        "\u043f\u0366\u0325", "\u0440\u0366\u0325", "\u0441\u0366\u0325", "\u0442\u0366\u0325", "\u0443\u0366\u0325",
        "\u0444\u0366\u0325", "\u0445\u0366\u0325", "\u0446\u0366\u0325", "\u0447\u0366\u0325", "\u0448\u0366\u0325",
        "\u0449\u0366\u0325", "\u044b\u0366\u0325", "\u044c\u0366\u0325", "\u044d\u0366\u0325", "\u044e\u0366\u0325", "\u044f\u0366\u0325"
    )

    /**
     * Must match letters in length (31) and ordering, because entry n here is the shifted
     * counterpart of entry n there.
     */
    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "\u0410\u0366\u0325", "\u0411\u0366\u0325", "\u0412\u0366\u0325", "\u0413\u0366\u0325", "\u0414\u0366\u0325",
        "\u0415\u0366\u0325", "\u0416\u0366\u0325", "\u0417\u0366\u0325", "\u0418\u0366\u0325", "\u0419\u0366\u0325",
        "\u041a\u0366\u0325", "\u041b\u0366\u0325", "\u041c\u0366\u0325", "\u041d\u0366\u0325", "\u041e\u0366\u0325",
        "\u041f\u0366\u0325", "\u0420\u0366\u0325", "\u0421\u0366\u0325", "\u0422\u0366\u0325", "\u0423\u0366\u0325",
        "\u0424\u0366\u0325", "\u0425\u0366\u0325", "\u0426\u0366\u0325", "\u0427\u0366\u0325", "\u0428\u0366\u0325",
        "\u0429\u0366\u0325", "\u042b\u0366\u0325", "\u042c\u0366\u0325", "\u042d\u0366\u0325", "\u042e\u0366\u0325", "\u042f\u0366\u0325"
    )

    override val sizeScale = 1f
    override val textScale = 1f

    override val isExperimental = false
    override val isCaseSensitive = true
    override val letterSpacing = 0.0f

    /**
     * Gives the subtype's layoutResId only for RUSSIAN_RU_QWERTY, and 0 for any other subtype; 0
     * is never a valid Android resource ID. For example, RUSSIAN_RU_QWERTY returns
     * imeSubtype.layoutResId, and every other ImeSubtype value returns 0.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = when (imeSubtype) {
        ImeSubtype.RUSSIAN_RU_QWERTY -> imeSubtype.layoutResId
        else -> 0
    }
}
