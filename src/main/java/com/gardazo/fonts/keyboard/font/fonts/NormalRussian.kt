package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Plain Russian letters, typed as they are. */
class NormalRussian : Font {
    override val id = "NormalRussian"
    override val displayName = "Обычный"
    override val letters get() = lowerCaseChars

    /**
     * Only the Russian QWERTY subtype gets a layout. Every other subtype gets 0, so the font is
     * left out of the list there.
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
     * These are 31 letters in alphabetical order, with ё and ъ left out, as in the other Russian
     * fonts. upperCaseChars keeps the same length and order.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "а",
        "б",
        "в",
        "г",
        "д",
        "е",
        "ж",
        "з",
        "и",
        "й",
        "к",
        "л",
        "м",
        "н",
        "о",
        "п",
        "р",
        "с",
        "т",
        "у",
        "ф",
        "х",
        "ц",
        "ч",
        "ш",
        "щ",
        "ы",
        "ь",
        "э",
        "ю",
        "я"
    )

    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "А",
        "Б",
        "В",
        "Г",
        "Д",
        "Е",
        "Ж",
        "З",
        "И",
        "Й",
        "К",
        "Л",
        "М",
        "Н",
        "О",
        "П",
        "Р",
        "С",
        "Т",
        "У",
        "Ф",
        "Х",
        "Ц",
        "Ч",
        "Ш",
        "Щ",
        "Ы",
        "Ь",
        "Э",
        "Ю",
        "Я"
    )

    override val name: String get() = super.name
}
