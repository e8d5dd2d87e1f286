/*
 * Supplies the same two-escape style over a 31-entry alphabet, looked up through the Font
 * defaults: key code c maps to index c - 97, and the shift state picks the table. Unlike the other
 * fonts here, it keeps a layout only for the Russian subtype and has no Turkish special case.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class HappyRussian : Font {

    /**
     * Holds 31 entries, so codes 97 to 127 resolve and code 128, or any code under 97, gives null.
     * For example, code 100 gives index 3.
     */
    private val lowerCaseChars = arrayOf<CharSequence>(
        "\u0430\u0306\u0308", "\u0431\u0306\u0308", "\u0432\u0306\u0308",
        "\u0433\u0306\u0308", "\u0434\u0306\u0308", "\u0435\u0306\u0308", "\u0436\u0306\u0308",
        "\u0437\u0306\u0308", "\u0438\u0306\u0308", "\u0439\u0306\u0308", "\u043a\u0306\u0308",
        "\u043b\u0306\u0308", "\u043c\u0306\u0308", "\u043d\u0306\u0308", "\u043e\u0306\u0308",
        "\u043f\u0306\u0308", "\u0440\u0306\u0308", "\u0441\u0306\u0308", "\u0442\u0306\u0308",
        "\u0443\u0306\u0308", "\u0444\u0306\u0308", "\u0445\u0306\u0308", "\u0446\u0306\u0308",
        "\u0447\u0306\u0308", "\u0448\u0306\u0308", "\u0449\u0306\u0308", "\u044b\u0306\u0308",
        "\u044c\u0306\u0308", "\u044d\u0306\u0308", "\u044e\u0306\u0308", "\u044f\u0306\u0308"
    )

    /**
     * Same length as lowerCaseChars, so both shift states accept exactly the same code range and a
     * code selects the same position in either table.
     */
    private val upperCaseChars = arrayOf<CharSequence>(
        "\u0410\u0306\u0308", "\u0411\u0306\u0308", "\u0412\u0306\u0308",
        "\u0413\u0306\u0308", "\u0414\u0306\u0308", "\u0415\u0306\u0308", "\u0416\u0306\u0308",
        "\u0417\u0306\u0308", "\u0418\u0306\u0308", "\u0419\u0306\u0308", "\u041a\u0306\u0308",
        "\u041b\u0306\u0308", "\u041c\u0306\u0308", "\u041d\u0306\u0308", "\u041e\u0306\u0308",
        "\u041f\u0306\u0308", "\u0420\u0306\u0308", "\u0421\u0306\u0308", "\u0422\u0306\u0308",
        "\u0423\u0306\u0308", "\u0424\u0306\u0308", "\u0425\u0306\u0308", "\u0426\u0306\u0308",
        "\u0427\u0306\u0308", "\u0428\u0306\u0308", "\u0429\u0306\u0308", "\u042b\u0306\u0308",
        "\u042c\u0306\u0308", "\u042d\u0306\u0308", "\u042e\u0306\u0308", "\u042f\u0306\u0308"
    )

    override val id = "HappyRussian"

    override val displayName =
        "\u0421\u0306\u0308\u043c\u0306\u0308\u0430\u0306\u0308\u0438\u0306\u0308\u043b\u0306\u0308\u0438\u0306\u0308\u043a\u0306\u0308"

    override val upperCase: Array<CharSequence> get() = upperCaseChars

    override val lowerCase: Array<CharSequence> get() = lowerCaseChars

    override val spacing = 0.0f

    override val widthScale = 1.0f

    override val heightScale = 1.0f

    override val isRightToLeft = false

    override val isAlphabetic = true

    /**
     * Delegates directly, so no subtype gets a substitution, TURKISH_TR_QWERTY included.
     */
    override fun getCharacter(
        code: Int,
        subtype: ImeSubtype,
        isUpper: Boolean
    ): CharSequence? = super.getCharacter(code, subtype, isUpper)

    /**
     * Returns RUSSIAN_RU_QWERTY's own layoutResId for that subtype and 0 for every other one, so
     * ENGLISH_US_QWERTY gives 0. This reverses the Font default, which maps the Russian subtype to
     * the English layout.
     */
    override fun getLayoutResId(subtype: ImeSubtype): Int =
        subtype.takeIf { it == ImeSubtype.RUSSIAN_RU_QWERTY }?.layoutResId ?: 0
}
