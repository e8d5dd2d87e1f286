package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class StrikethroughRussian : Font {
    override val id: String = "StrikethroughRussian"
    /**
     * Every letter of the name carries the same mark, so the name is shown in the style it
     * produces.
     */
    override val displayName: String = "З\u0336а\u0336ч\u0336е\u0336к\u0336н\u0336у\u0336т\u0336ы\u0336й\u0336"
    override val letters = arrayOf<CharSequence>(
        "\u0430\u0336", "\u0431\u0336", "\u0432\u0336", "\u0433\u0336", "\u0434\u0336", "\u0435\u0336", "\u0436\u0336", "\u0437\u0336", "\u0438\u0336", "\u0439\u0336",
        "\u043A\u0336", "\u043B\u0336", "\u043C\u0336", "\u043D\u0336", "\u043E\u0336", "\u043F\u0336", "\u0440\u0336", "\u0441\u0336", "\u0442\u0336", "\u0443\u0336",
        "\u0444\u0336", "\u0445\u0336", "\u0446\u0336", "\u0447\u0336", "\u0448\u0336", "\u0449\u0336", "\u044B\u0336", "\u044C\u0336", "\u044D\u0336", "\u044E\u0336", "\u044F\u0336"
    )
    override val shiftedLetters = arrayOf<CharSequence>(
        "\u0410\u0336", "\u0411\u0336", "\u0412\u0336", "\u0413\u0336", "\u0414\u0336", "\u0415\u0336", "\u0416\u0336", "\u0417\u0336", "\u0418\u0336", "\u0419\u0336",
        "\u041A\u0336", "\u041B\u0336", "\u041C\u0336", "\u041D\u0336", "\u041E\u0336", "\u041F\u0336", "\u0420\u0336", "\u0421\u0336", "\u0422\u0336", "\u0423\u0336",
        "\u0424\u0336", "\u0425\u0336", "\u0426\u0336", "\u0427\u0336", "\u0428\u0336", "\u0429\u0336", "\u042B\u0336", "\u042C\u0336", "\u042D\u0336", "\u042E\u0336", "\u042F\u0336"
    )
    override val letterSpacing: Float = 0f
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val textScale: Float = 1f
    override val sizeScale: Float = 1f

    /**
     * Returns the subtype's own layoutResId only for RUSSIAN_RU_QWERTY. For any other subtype it
     * returns 0, which Android never assigns as a valid resource id.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) = when (imeSubtype) {
        ImeSubtype.RUSSIAN_RU_QWERTY -> imeSubtype.layoutResId
        else -> 0
    }
}
