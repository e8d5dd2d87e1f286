/*
 * Supplies a Russian keyboard font that overlays each Cyrillic letter with a combining long
 * solidus (U+0338). getLayoutResId returns the subtype's layout only for Russian QWERTY and 0
 * otherwise. getCharacter uses the Font default unchanged, and the letters and shiftedLetters
 * getters expose the lower and upper tables.
 */
package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** С̸л̸э̸ш̸ */
class SlashRussian : Font {
    override val id = "SlashRussian"
    override val displayName = "С̸л̸э̸ш̸"
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? = super.getCharacter(index, imeSubtype, isShifted)

    /**
     * 0 is never a valid Android resource id, so no subtype other than Russian QWERTY gets a
     * layout from this font.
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
     * Holds 31 lowercase letters, а to я without ё and ъ. Each index must match the capital at the
     * same index in upperCaseChars; for example, index 25 is щ here and Щ there.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "а\u0338",
        "б\u0338",
        "в\u0338",
        "г\u0338",
        "д\u0338",
        "е\u0338",
        "ж\u0338",
        "з\u0338",
        "и\u0338",
        "й\u0338",
        "к\u0338",
        "л\u0338",
        "м\u0338",
        "н\u0338",
        "о\u0338",
        "п\u0338",
        "р\u0338",
        "с\u0338",
        "т\u0338",
        "у\u0338",
        "ф\u0338",
        "х\u0338",
        "ц\u0338",
        "ч\u0338",
        "ш\u0338",
        "щ\u0338",
        "ы\u0338",
        "ь\u0338",
        "э\u0338",
        "ю\u0338",
        "я\u0338"
    )

    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "А\u0338",
        "Б\u0338",
        "В\u0338",
        "Г\u0338",
        "Д\u0338",
        "Е\u0338",
        "Ж\u0338",
        "З\u0338",
        "И\u0338",
        "Й\u0338",
        "К\u0338",
        "Л\u0338",
        "М\u0338",
        "Н\u0338",
        "О\u0338",
        "П\u0338",
        "Р\u0338",
        "С\u0338",
        "Т\u0338",
        "У\u0338",
        "Ф\u0338",
        "Х\u0338",
        "Ц\u0338",
        "Ч\u0338",
        "Ш\u0338",
        "Щ\u0338",
        "Ы\u0338",
        "Ь\u0338",
        "Э\u0338",
        "Ю\u0338",
        "Я\u0338"
    )

    override val name: String get() = super.name
}
