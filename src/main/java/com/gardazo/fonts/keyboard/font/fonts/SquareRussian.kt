/*
 * Supplies a Russian keyboard font that encloses each Cyrillic letter in a combining enclosing
 * square (U+20DE). As with the other Russian fonts, getLayoutResId gives a layout only for Russian
 * QWERTY and getCharacter uses the Font default. The letters and shiftedLetters getters return two
 * parallel 31-entry tables.
 */
package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Russian letters enclosed in a combining square. */
class SquareRussian : Font {
    override val id = "SquareRussian"
    /**
     * Returns 0, which is never a valid Android resource id, for every subtype except Russian
     * QWERTY.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) imeSubtype.layoutResId else 0

    override val letters get() = lowerCaseChars
    override val shiftedLetters get() = upperCaseChars
    override val isCaseSensitive = true
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? = super.getCharacter(index, imeSubtype, isShifted)

    override val sizeScale = 1f
    override val textScale = 1f
    override val letterSpacing = 0f
    override val isExperimental = false
    /**
     * Holds а to я without ё and ъ, each followed by U+20DE. The capitals in upperCaseChars sit at
     * matching indices; for example, index 30 is я here and Я there.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "а\u20DE",
        "б\u20DE",
        "в\u20DE",
        "г\u20DE",
        "д\u20DE",
        "е\u20DE",
        "ж\u20DE",
        "з\u20DE",
        "и\u20DE",
        "й\u20DE",
        "к\u20DE",
        "л\u20DE",
        "м\u20DE",
        "н\u20DE",
        "о\u20DE",
        "п\u20DE",
        "р\u20DE",
        "с\u20DE",
        "т\u20DE",
        "у\u20DE",
        "ф\u20DE",
        "х\u20DE",
        "ц\u20DE",
        "ч\u20DE",
        "ш\u20DE",
        "щ\u20DE",
        "ы\u20DE",
        "ь\u20DE",
        "э\u20DE",
        "ю\u20DE",
        "я\u20DE"
    )

    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "А\u20DE",
        "Б\u20DE",
        "В\u20DE",
        "Г\u20DE",
        "Д\u20DE",
        "Е\u20DE",
        "Ж\u20DE",
        "З\u20DE",
        "И\u20DE",
        "Й\u20DE",
        "К\u20DE",
        "Л\u20DE",
        "М\u20DE",
        "Н\u20DE",
        "О\u20DE",
        "П\u20DE",
        "Р\u20DE",
        "С\u20DE",
        "Т\u20DE",
        "У\u20DE",
        "Ф\u20DE",
        "Х\u20DE",
        "Ц\u20DE",
        "Ч\u20DE",
        "Ш\u20DE",
        "Щ\u20DE",
        "Ы\u20DE",
        "Ь\u20DE",
        "Э\u20DE",
        "Ю\u20DE",
        "Я\u20DE"
    )

    /**
     * This is a constant string, so declaring it after the arrays makes no difference to
     * initialization order.
     */
    override val displayName = "\u043A\u20DE\u0432\u20DE\u0430\u20DE\u0434\u20DE\u0440\u20DE\u0430\u20DE\u0442\u20DE"
    override val name: String get() = super.name
}
