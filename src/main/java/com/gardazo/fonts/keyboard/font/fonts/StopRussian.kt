package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class StopRussian : Font {
    override val id: String = "StopRussian"
    override val displayName: String = "С\u20E0т\u20E0о\u20E0п\u20E0"
    override val letters = arrayOf<CharSequence>(
        "\u0430\u20E0", "\u0431\u20E0", "\u0432\u20E0", "\u0433\u20E0", "\u0434\u20E0", "\u0435\u20E0", "\u0436\u20E0", "\u0437\u20E0", "\u0438\u20E0", "\u0439\u20E0",
        "\u043A\u20E0", "\u043B\u20E0", "\u043C\u20E0", "\u043D\u20E0", "\u043E\u20E0", "\u043F\u20E0", "\u0440\u20E0", "\u0441\u20E0", "\u0442\u20E0", "\u0443\u20E0",
        "\u0444\u20E0", "\u0445\u20E0", "\u0446\u20E0", "\u0447\u20E0", "\u0448\u20E0", "\u0449\u20E0", "\u044B\u20E0", "\u044C\u20E0", "\u044D\u20E0", "\u044E\u20E0", "\u044F\u20E0"
    )
    override val shiftedLetters = arrayOf<CharSequence>(
        "\u0410\u20E0", "\u0411\u20E0", "\u0412\u20E0", "\u0413\u20E0", "\u0414\u20E0", "\u0415\u20E0", "\u0416\u20E0", "\u0417\u20E0", "\u0418\u20E0", "\u0419\u20E0",
        "\u041A\u20E0", "\u041B\u20E0", "\u041C\u20E0", "\u041D\u20E0", "\u041E\u20E0", "\u041F\u20E0", "\u0420\u20E0", "\u0421\u20E0", "\u0422\u20E0", "\u0423\u20E0",
        "\u0424\u20E0", "\u0425\u20E0", "\u0426\u20E0", "\u0427\u20E0", "\u0428\u20E0", "\u0429\u20E0", "\u042B\u20E0", "\u042C\u20E0", "\u042D\u20E0", "\u042E\u20E0", "\u042F\u20E0"
    )
    override val letterSpacing: Float = 0f
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val textScale: Float = 1f
    override val sizeScale: Float = 1f

    /**
     * Only RUSSIAN_RU_QWERTY returns its own layoutResId. Every other subtype gets 0, which
     * Android never uses as a valid resource id.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = when (imeSubtype) {
        ImeSubtype.RUSSIAN_RU_QWERTY -> imeSubtype.layoutResId
        else -> 0
    }
}
