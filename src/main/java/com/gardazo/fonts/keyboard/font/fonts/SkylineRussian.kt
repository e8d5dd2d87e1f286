/*
 * Supplies a Russian keyboard font whose letters each carry a combining bridge above and an
 * inverted bridge below. getLayoutResId gives a layout only for the Russian QWERTY subtype.
 * getCharacter passes straight to the Font default, with no dotted-I special case. The letters and
 * shiftedLetters getters expose two parallel 31-entry tables of Cyrillic letters.
 */
package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Russian letters with a bridge above and an inverted bridge below. */
class SkylineRussian : Font {
    override val id = "SkylineRussian"
    override val displayName = "\u0421\u0346\u033A\u043A\u0346\u033A\u0430\u0346\u033A\u0439\u0346\u033A\u043B\u0346\u033A\u0430\u0346\u033A\u0439\u0346\u033A\u043D\u0346\u033A\u0325"
    /**
     * Read through a getter on each access, so the array declared below is already initialized by
     * the time this runs.
     */
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? = super.getCharacter(index, imeSubtype, isShifted)

    /**
     * Any other subtype yields 0, which Android never assigns as a resource id, so only the
     * Russian QWERTY layout is returned.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) imeSubtype.layoutResId else 0

    override val shiftedLetters get() = upperCaseChars
    override val isCaseSensitive = true
    override val sizeScale = 1f
    override val textScale = 1f
    override val letterSpacing = 0f
    override val isExperimental = false

    /**
     * Holds 31 letters in alphabet order, without ё and ъ. upperCaseChars lists the capitals at
     * the same indices, so a change to one table needs the matching change in the other.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "а\u0346\u033A",
        "б\u0346\u033A",
        "в\u0346\u033A",
        "г\u0346\u033A",
        "д\u0346\u033A",
        "е\u0346\u033A",
        "ж\u0346\u033A",
        "з\u0346\u033A",
        "и\u0346\u033A",
        "й\u0346\u033A",
        "к\u0346\u033A",
        "л\u0346\u033A",
        "м\u0346\u033A",
        "н\u0346\u033A",
        "о\u0346\u033A",
        "п\u0346\u033A",
        "р\u0346\u033A",
        "с\u0346\u033A",
        "т\u0346\u033A",
        "у\u0346\u033A",
        "ф\u0346\u033A",
        "х\u0346\u033A",
        "ц\u0346\u033A",
        "ч\u0346\u033A",
        "ш\u0346\u033A",
        "щ\u0346\u033A",
        "ы\u0346\u033A",
        "ь\u0346\u033A",
        "э\u0346\u033A",
        "ю\u0346\u033A",
        "я\u0346\u033A"
    )

    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "А\u0346\u033A",
        "Б\u0346\u033A",
        "В\u0346\u033A",
        "Г\u0346\u033A",
        "Д\u0346\u033A",
        "Е\u0346\u033A",
        "Ж\u0346\u033A",
        "З\u0346\u033A",
        "И\u0346\u033A",
        "Й\u0346\u033A",
        "К\u0346\u033A",
        "Л\u0346\u033A",
        "М\u0346\u033A",
        "Н\u0346\u033A",
        "О\u0346\u033A",
        "П\u0346\u033A",
        "Р\u0346\u033A",
        "С\u0346\u033A",
        "Т\u0346\u033A",
        "У\u0346\u033A",
        "Ф\u0346\u033A",
        "Х\u0346\u033A",
        "Ц\u0346\u033A",
        "Ч\u0346\u033A",
        "Ш\u0346\u033A",
        "Щ\u0346\u033A",
        "Ы\u0346\u033A",
        "Ь\u0346\u033A",
        "Э\u0346\u033A",
        "Ю\u0346\u033A",
        "Я\u0346\u033A"
    )

    override val name: String get() = super.name
}
