package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/**
 * No getCharacter override exists here, so no key gets a string outside the two tables.
 */
class SadRussian : Font {
    override val id: String = "SadRussian"
    /**
     * Spelled with table entries: shifted entry 3, then letters entries 16, 19, 17, 18, 13, 26 and
     * 9, each already carrying the suffix.
     */
    override val displayName: String =
        "\u0413\u0311\u0308\u0440\u0311\u0308\u0443\u0311\u0308\u0441\u0311\u0308\u0442\u0311\u0308\u043d\u0311\u0308\u044b\u0311\u0308\u0439\u0311\u0308"
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val letterSpacing: Float = 0.0f
    override val textScale: Float = 1.0f
    override val sizeScale: Float = 1.0f
    override val letters: Array<CharSequence> = arrayOf(
        "\u0430\u0311\u0308", "\u0431\u0311\u0308", "\u0432\u0311\u0308",
        "\u0433\u0311\u0308", "\u0434\u0311\u0308", "\u0435\u0311\u0308", "\u0436\u0311\u0308",
        "\u0437\u0311\u0308", "\u0438\u0311\u0308", "\u0439\u0311\u0308", "\u043a\u0311\u0308",
        "\u043b\u0311\u0308", "\u043c\u0311\u0308", "\u043d\u0311\u0308", "\u043e\u0311\u0308",
        "\u043f\u0311\u0308", "\u0440\u0311\u0308", "\u0441\u0311\u0308", "\u0442\u0311\u0308",
        "\u0443\u0311\u0308", "\u0444\u0311\u0308", "\u0445\u0311\u0308", "\u0446\u0311\u0308",
        "\u0447\u0311\u0308", "\u0448\u0311\u0308", "\u0449\u0311\u0308", "\u044b\u0311\u0308",
        "\u044c\u0311\u0308", "\u044d\u0311\u0308", "\u044e\u0311\u0308", "\u044f\u0311\u0308")
    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "\u0410\u0311\u0308", "\u0411\u0311\u0308", "\u0412\u0311\u0308",
        "\u0413\u0311\u0308", "\u0414\u0311\u0308", "\u0415\u0311\u0308", "\u0416\u0311\u0308",
        "\u0417\u0311\u0308", "\u0418\u0311\u0308", "\u0419\u0311\u0308", "\u041a\u0311\u0308",
        "\u041b\u0311\u0308", "\u041c\u0311\u0308", "\u041d\u0311\u0308", "\u041e\u0311\u0308",
        "\u041f\u0311\u0308", "\u0420\u0311\u0308", "\u0421\u0311\u0308", "\u0422\u0311\u0308",
        "\u0423\u0311\u0308", "\u0424\u0311\u0308", "\u0425\u0311\u0308", "\u0426\u0311\u0308",
        "\u0427\u0311\u0308", "\u0428\u0311\u0308", "\u0429\u0311\u0308", "\u042b\u0311\u0308",
        "\u042c\u0311\u0308", "\u042d\u0311\u0308", "\u042e\u0311\u0308", "\u042f\u0311\u0308")

    // only the Russian QWERTY subtype is supported
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int =
        if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) imeSubtype.layoutResId else 0
}
