/*
 * Defines a keyboard font of 31 Cyrillic letters, each carrying one shared escaped suffix, in
 * lower and upper tables matched by index. Character lookup and the name defer to Font.
 * getLayoutResId returns a layout only for RUSSIAN_RU_QWERTY, and Font's default is not consulted.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class BirdsRussian : Font {
    override val id: String = "BirdsRussian"
    override val name: String get() = super.name
    override val displayName: String = "П\u0488т\u0488и\u0488ц\u0488ы\u0488"
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true

    override val widthScale: Float = 1.0f

    override val heightScale: Float = 1.0f

    /**
     * 31 entries from а to я, with no ё or ъ, so valid indexes are 0 to 30 and both tables must
     * stay the same length.
     */
    override val lowerCase: Array<CharSequence> = arrayOf(
        "а\u0488",
        "б\u0488",
        "в\u0488",
        "г\u0488",
        "д\u0488",
        "е\u0488",
        "ж\u0488",
        "з\u0488",
        "и\u0488",
        "й\u0488",
        "к\u0488",
        "л\u0488",
        "м\u0488",
        "н\u0488",
        "о\u0488",
        "п\u0488",
        "р\u0488",
        "с\u0488",
        "т\u0488",
        "у\u0488",
        "ф\u0488",
        "х\u0488",
        "ц\u0488",
        "ч\u0488",
        "ш\u0488",
        "щ\u0488",
        "ы\u0488",
        "ь\u0488",
        "э\u0488",
        "ю\u0488",
        "я\u0488"
    )

    /**
     * Mirrors lowerCase one for one, so index 9 gives й or Й depending on shift.
     */
    override val upperCase: Array<CharSequence> = arrayOf(
        "А\u0488",
        "Б\u0488",
        "В\u0488",
        "Г\u0488",
        "Д\u0488",
        "Е\u0488",
        "Ж\u0488",
        "З\u0488",
        "И\u0488",
        "Й\u0488",
        "К\u0488",
        "Л\u0488",
        "М\u0488",
        "Н\u0488",
        "О\u0488",
        "П\u0488",
        "Р\u0488",
        "С\u0488",
        "Т\u0488",
        "У\u0488",
        "Ф\u0488",
        "Х\u0488",
        "Ц\u0488",
        "Ч\u0488",
        "Ш\u0488",
        "Щ\u0488",
        "Ы\u0488",
        "Ь\u0488",
        "Э\u0488",
        "Ю\u0488",
        "Я\u0488"
    )

    override val isRightToLeft: Boolean = false

    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
        return super.getCharacter(index, imeSubtype, shifted)
    }

    // Only the Russian QWERTY layout has a layout for this font.
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        // Takes the layout straight from the subtype's own field. Example: RUSSIAN_RU_QWERTY
        // returns its layout value, and any other subtype returns 0 without reaching Font.
        return if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) imeSubtype.layout else 0
    }
}
