package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class StrikethroughRussian : Font {
    override val id: String = "StrikethroughRussian"

    /**
     * Only an exact match on RUSSIAN_RU_QWERTY returns that subtype's layoutResId; every other
     * subtype yields 0.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) {
            imeSubtype.layoutResId
        } else {
            0
        }

    override val isAlphabetic = true
    override val isRightToLeft = false
    override val spacing = 0f
    override val widthScale = 1f
    override val heightScale = 1f
    override val displayName = "З\u0336а\u0336ч\u0336е\u0336к\u0336н\u0336у\u0336т\u0336ы\u0336й\u0336"

    override val lowerCase: Array<CharSequence> = arrayOf(
        "а\u0336", "б\u0336", "в\u0336", "г\u0336", "д\u0336", "е\u0336", "ж\u0336", "з\u0336", "и\u0336",
        "й\u0336", "к\u0336", "л\u0336", "м\u0336", "н\u0336", "о\u0336", "п\u0336", "р\u0336", "с\u0336",
        "т\u0336", "у\u0336", "ф\u0336", "х\u0336", "ц\u0336", "ч\u0336", "ш\u0336", "щ\u0336", "ы\u0336",
        "ь\u0336", "э\u0336", "ю\u0336", "я\u0336"
    )

    /**
     * Each capital sits at the same index as its lowercase letter in lowerCase, from А at index 0
     * to Я at index 30, so the two arrays must keep the same length and order.
     */
    override val upperCase: Array<CharSequence> = arrayOf(
        "А\u0336",
        "Б\u0336",
        "В\u0336",
        "Г\u0336",
        "Д\u0336",
        "Е\u0336",
        "Ж\u0336",
        "З\u0336",
        "И\u0336",
        "Й\u0336",
        "К\u0336",
        "Л\u0336",
        "М\u0336",
        "Н\u0336",
        "О\u0336",
        "П\u0336",
        "Р\u0336",
        "С\u0336",
        "Т\u0336",
        "У\u0336",
        "Ф\u0336",
        "Х\u0336",
        "Ц\u0336",
        "Ч\u0336",
        "Ш\u0336",
        "Щ\u0336",
        "Ы\u0336",
        "Ь\u0336",
        "Э\u0336",
        "Ю\u0336",
        "Я\u0336"
    )


}
