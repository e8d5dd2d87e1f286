package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class StinkyRussian : Font {
    override val id: String = "StinkyRussian"
    override val displayName: String = "В\u033Eо\u033Eн\u033Eю\u033Eч\u033Eи\u033Eй\u033E"
    override val letters = arrayOf<CharSequence>(
        "\u0430\u033E", "\u0431\u033E", "\u0432\u033E", "\u0433\u033E", "\u0434\u033E", "\u0435\u033E", "\u0436\u033E", "\u0437\u033E", "\u0438\u033E", "\u0439\u033E",
        "\u043A\u033E", "\u043B\u033E", "\u043C\u033E", "\u043D\u033E", "\u043E\u033E", "\u043F\u033E", "\u0440\u033E", "\u0441\u033E", "\u0442\u033E", "\u0443\u033E",
        "\u0444\u033E", "\u0445\u033E", "\u0446\u033E", "\u0447\u033E", "\u0448\u033E", "\u0449\u033E", "\u044B\u033E", "\u044C\u033E", "\u044D\u033E", "\u044E\u033E", "\u044F\u033E"
    )
    override val shiftedLetters = arrayOf<CharSequence>(
        "\u0410\u033E", "\u0411\u033E", "\u0412\u033E", "\u0413\u033E", "\u0414\u033E", "\u0415\u033E", "\u0416\u033E", "\u0417\u033E", "\u0418\u033E", "\u0419\u033E",
        "\u041A\u033E", "\u041B\u033E", "\u041C\u033E", "\u041D\u033E", "\u041E\u033E", "\u041F\u033E", "\u0420\u033E", "\u0421\u033E", "\u0422\u033E", "\u0423\u033E",
        "\u0424\u033E", "\u0425\u033E", "\u0426\u033E", "\u0427\u033E", "\u0428\u033E", "\u0429\u033E", "\u042B\u033E", "\u042C\u033E", "\u042D\u033E", "\u042E\u033E", "\u042F\u033E"
    )
    override val letterSpacing: Float = 0f
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val textScale: Float = 1f
    override val sizeScale: Float = 1f

    /**
     * Passes through its own layoutResId only for RUSSIAN_RU_QWERTY. Zero is never a valid Android
     * resource id, so this font supplies no layout for any other subtype.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = when (imeSubtype) {
        ImeSubtype.RUSSIAN_RU_QWERTY -> imeSubtype.layoutResId
        else -> 0
    }
}
