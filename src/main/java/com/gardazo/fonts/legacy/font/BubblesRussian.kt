/*
 * Defines a keyboard font of 31 Cyrillic letters, each followed by the same two escaped marks, in
 * lower and upper tables matched by index. Character lookup and the name come from Font.
 * getLayoutResId gives a layout only for RUSSIAN_RU_QWERTY and never calls Font's default.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class BubblesRussian : Font {
    override val id: String = "BubblesRussian"
    override val name: String get() = super.name
    override val displayName: String = "П\u0366\u0325у\u0366\u0325з\u0366\u0325ы\u0366\u0325р\u0366\u0325и\u0366\u0325"
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true

    override val widthScale: Float = 1.0f

    override val heightScale: Float = 1.0f

    /**
     * 31 entries in alphabet order with ё and ъ absent, so indexes run 0 to 30. Each entry is
     * three chars: one letter and two marks.
     */
    override val lowerCase: Array<CharSequence> = arrayOf(
        "а\u0366\u0325",
        "б\u0366\u0325",
        "в\u0366\u0325",
        "г\u0366\u0325",
        "д\u0366\u0325",
        "е\u0366\u0325",
        "ж\u0366\u0325",
        "з\u0366\u0325",
        "и\u0366\u0325",
        "й\u0366\u0325",
        "к\u0366\u0325",
        "л\u0366\u0325",
        "м\u0366\u0325",
        "н\u0366\u0325",
        "о\u0366\u0325",
        "п\u0366\u0325",
        "р\u0366\u0325",
        "с\u0366\u0325",
        "т\u0366\u0325",
        "у\u0366\u0325",
        "ф\u0366\u0325",
        "х\u0366\u0325",
        "ц\u0366\u0325",
        "ч\u0366\u0325",
        "ш\u0366\u0325",
        "щ\u0366\u0325",
        "ы\u0366\u0325",
        "ь\u0366\u0325",
        "э\u0366\u0325",
        "ю\u0366\u0325",
        "я\u0366\u0325"
    )

    /**
     * Index n is the capital of lowerCase[n]; changing the order in only one table would make
     * shift produce a different letter.
     */
    override val upperCase: Array<CharSequence> = arrayOf(
        "А\u0366\u0325",
        "Б\u0366\u0325",
        "В\u0366\u0325",
        "Г\u0366\u0325",
        "Д\u0366\u0325",
        "Е\u0366\u0325",
        "Ж\u0366\u0325",
        "З\u0366\u0325",
        "И\u0366\u0325",
        "Й\u0366\u0325",
        "К\u0366\u0325",
        "Л\u0366\u0325",
        "М\u0366\u0325",
        "Н\u0366\u0325",
        "О\u0366\u0325",
        "П\u0366\u0325",
        "Р\u0366\u0325",
        "С\u0366\u0325",
        "Т\u0366\u0325",
        "У\u0366\u0325",
        "Ф\u0366\u0325",
        "Х\u0366\u0325",
        "Ц\u0366\u0325",
        "Ч\u0366\u0325",
        "Ш\u0366\u0325",
        "Щ\u0366\u0325",
        "Ы\u0366\u0325",
        "Ь\u0366\u0325",
        "Э\u0366\u0325",
        "Ю\u0366\u0325",
        "Я\u0366\u0325"
    )

    override val isRightToLeft: Boolean = false

    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
        return super.getCharacter(index, imeSubtype, shifted)
    }

    // Only the Russian QWERTY layout has a layout for this font.
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        // Uses the subtype's layout field directly. Example: RUSSIAN_RU_QWERTY returns
        // RUSSIAN_RU_QWERTY.layout, and any other subtype returns 0 rather than Font's choice.
        return if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) imeSubtype.layout else 0
    }
}
