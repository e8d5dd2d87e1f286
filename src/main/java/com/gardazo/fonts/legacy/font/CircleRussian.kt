/*
 * Defines a keyboard font of 31 Cyrillic letters, each followed by one shared escaped suffix, in
 * lower and upper tables aligned by index. Character lookup and the name defer to Font. The layout
 * is limited to RUSSIAN_RU_QWERTY, and 0 is returned for any other subtype.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class CircleRussian : Font {
    override val id: String = "CircleRussian"
    override val name: String get() = super.name
    override val displayName: String = "к\u20ddр\u20ddу\u20ddг\u20dd"
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true

    override val widthScale: Float = 1.0f

    override val heightScale: Float = 1.0f

    /**
     * 31 entries with ё and ъ left out, so indexes 0 to 30 are valid and upperCase must keep the
     * same count and order.
     */
    override val lowerCase: Array<CharSequence> = arrayOf(
        "а\u20dd",
        "б\u20dd",
        "в\u20dd",
        "г\u20dd",
        "д\u20dd",
        "е\u20dd",
        "ж\u20dd",
        "з\u20dd",
        "и\u20dd",
        "й\u20dd",
        "к\u20dd",
        "л\u20dd",
        "м\u20dd",
        "н\u20dd",
        "о\u20dd",
        "п\u20dd",
        "р\u20dd",
        "с\u20dd",
        "т\u20dd",
        "у\u20dd",
        "ф\u20dd",
        "х\u20dd",
        "ц\u20dd",
        "ч\u20dd",
        "ш\u20dd",
        "щ\u20dd",
        "ы\u20dd",
        "ь\u20dd",
        "э\u20dd",
        "ю\u20dd",
        "я\u20dd"
    )

    /**
     * Aligned with lowerCase, so index 10 gives к or К depending on shift.
     */
    override val upperCase: Array<CharSequence> = arrayOf(
        "А\u20dd",
        "Б\u20dd",
        "В\u20dd",
        "Г\u20dd",
        "Д\u20dd",
        "Е\u20dd",
        "Ж\u20dd",
        "З\u20dd",
        "И\u20dd",
        "Й\u20dd",
        "К\u20dd",
        "Л\u20dd",
        "М\u20dd",
        "Н\u20dd",
        "О\u20dd",
        "П\u20dd",
        "Р\u20dd",
        "С\u20dd",
        "Т\u20dd",
        "У\u20dd",
        "Ф\u20dd",
        "Х\u20dd",
        "Ц\u20dd",
        "Ч\u20dd",
        "Ш\u20dd",
        "Щ\u20dd",
        "Ы\u20dd",
        "Ь\u20dd",
        "Э\u20dd",
        "Ю\u20dd",
        "Я\u20dd"
    )

    override val isRightToLeft: Boolean = false

    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
        return super.getCharacter(index, imeSubtype, shifted)
    }

    // Only the Russian QWERTY layout has a layout for this font.
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        // Bypasses Font's default layout choice. Example: RUSSIAN_RU_QWERTY yields its own layout
        // value, and every other subtype yields 0.
        return if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) imeSubtype.layout else 0
    }
}
