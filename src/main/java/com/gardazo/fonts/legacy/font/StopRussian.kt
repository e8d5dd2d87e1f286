package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class StopRussian : Font {
    override val id: String = "StopRussian"

    /**
     * Hands back the subtype's layoutResId when the subtype equals RUSSIAN_RU_QWERTY, and 0 for
     * every other subtype.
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
    override val displayName = "С\u20E0т\u20E0о\u20E0п\u20E0"

    override val lowerCase: Array<CharSequence> = arrayOf(
        "а\u20E0", "б\u20E0", "в\u20E0", "г\u20E0", "д\u20E0", "е\u20E0", "ж\u20E0", "з\u20E0", "и\u20E0",
        "й\u20E0", "к\u20E0", "л\u20E0", "м\u20E0", "н\u20E0", "о\u20E0", "п\u20E0", "р\u20E0", "с\u20E0",
        "т\u20E0", "у\u20E0", "ф\u20E0", "х\u20E0", "ц\u20E0", "ч\u20E0", "ш\u20E0", "щ\u20E0", "ы\u20E0",
        "ь\u20E0", "э\u20E0", "ю\u20E0", "я\u20E0"
    )

    override val upperCase: Array<CharSequence> = arrayOf(
        "А\u20E0", "Б\u20E0", "В\u20E0", "Г\u20E0", "Д\u20E0", "Е\u20E0", "Ж\u20E0", "З\u20E0", "И\u20E0",
        "Й\u20E0", "К\u20E0", "Л\u20E0", "М\u20E0", "Н\u20E0", "О\u20E0", "П\u20E0", "Р\u20E0", "С\u20E0",
        "Т\u20E0", "У\u20E0", "Ф\u20E0", "Х\u20E0", "Ц\u20E0", "Ч\u20E0", "Ш\u20E0", "Щ\u20E0", "Ы\u20E0",
        "Ь\u20E0", "Э\u20E0", "Ю\u20E0", "Я\u20E0"
    )

}
