/*
 * Defines a keyboard font of 31 Cyrillic letters, each followed by one shared escaped suffix, in
 * lower and upper tables aligned by index. The name and character lookup defer to Font.
 * getLayoutResId skips the Font default and returns a layout only for RUSSIAN_RU_QWERTY.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class ArrowsRussian : Font {
    override val id: String = "ArrowsRussian"
    override val name: String get() = super.name
    override val displayName: String = "С\u034eт\u034eр\u034eе\u034eл\u034eы\u034e"
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true

    override val widthScale: Float = 1.0f

    override val heightScale: Float = 1.0f

    /**
     * Holds 31 entries in alphabet order; ё and ъ have no entry, so the index range ends at 30,
     * and upperCase must keep the same length and order.
     */
    override val lowerCase: Array<CharSequence> = arrayOf(
        "а\u034e",
        "б\u034e",
        "в\u034e",
        "г\u034e",
        "д\u034e",
        "е\u034e",
        "ж\u034e",
        "з\u034e",
        "и\u034e",
        "й\u034e",
        "к\u034e",
        "л\u034e",
        "м\u034e",
        "н\u034e",
        "о\u034e",
        "п\u034e",
        "р\u034e",
        "с\u034e",
        "т\u034e",
        "у\u034e",
        "ф\u034e",
        "х\u034e",
        "ц\u034e",
        "ч\u034e",
        "ш\u034e",
        "щ\u034e",
        "ы\u034e",
        "ь\u034e",
        "э\u034e",
        "ю\u034e",
        "я\u034e"
    )

    /**
     * Index n holds the capital of lowerCase[n], so shift changes case without changing the
     * letter.
     */
    override val upperCase: Array<CharSequence> = arrayOf(
        "А\u034e",
        "Б\u034e",
        "В\u034e",
        "Г\u034e",
        "Д\u034e",
        "Е\u034e",
        "Ж\u034e",
        "З\u034e",
        "И\u034e",
        "Й\u034e",
        "К\u034e",
        "Л\u034e",
        "М\u034e",
        "Н\u034e",
        "О\u034e",
        "П\u034e",
        "Р\u034e",
        "С\u034e",
        "Т\u034e",
        "У\u034e",
        "Ф\u034e",
        "Х\u034e",
        "Ц\u034e",
        "Ч\u034e",
        "Ш\u034e",
        "Щ\u034e",
        "Ы\u034e",
        "Ь\u034e",
        "Э\u034e",
        "Ю\u034e",
        "Я\u034e"
    )

    override val isRightToLeft: Boolean = false

    /**
     * Has no Turkish case like the Latin fonts, since neither table holds any Latin letter.
     */
    override fun getCharacter(index: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence {
        return super.getCharacter(index, imeSubtype, shifted)
    }

    // Only the Russian QWERTY layout has a layout for this font.
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        // Reads the layout from the subtype rather than calling super. Example: RUSSIAN_RU_QWERTY
        // gives RUSSIAN_RU_QWERTY.layout, and every other subtype gives 0.
        return if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) imeSubtype.layout else 0
    }
}
