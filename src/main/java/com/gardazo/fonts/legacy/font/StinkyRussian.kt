package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class StinkyRussian : Font {
    override val id: String = "StinkyRussian"

    /**
     * Returns the subtype's own layoutResId only for RUSSIAN_RU_QWERTY; any other subtype gets 0.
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
    override val displayName = "В̾о̾н̾ю̾ч̾и̾й̾"

    /**
     * Both tables list 31 letters in the same order, so one index gives both the lower and the
     * capital form of a letter.
     */
    override val lowerCase: Array<CharSequence> = arrayOf(
        "а\u033E", "б\u033E", "в\u033E", "г\u033E", "д\u033E", "е\u033E", "ж\u033E", "з\u033E", "и\u033E",
        "й\u033E", "к\u033E", "л\u033E", "м\u033E", "н\u033E", "о\u033E", "п\u033E", "р\u033E", "с\u033E",
        "т\u033E", "у\u033E", "ф\u033E", "х\u033E", "ц\u033E", "ч\u033E", "ш\u033E", "щ\u033E", "ы\u033E",
        "ь\u033E", "э\u033E", "ю\u033E", "я\u033E"
    )

    override val upperCase: Array<CharSequence> = arrayOf(
        "А\u033E", "Б\u033E", "В\u033E", "Г\u033E", "Д\u033E", "Е\u033E", "Ж\u033E", "З\u033E", "И\u033E",
        "Й\u033E", "К\u033E", "Л\u033E", "М\u033E", "Н\u033E", "О\u033E", "П\u033E", "Р\u033E", "С\u033E",
        "Т\u033E", "У\u033E", "Ф\u033E", "Х\u033E", "Ц\u033E", "Ч\u033E", "Ш\u033E", "Щ\u033E", "Ы\u033E",
        "Ь\u033E", "Э\u033E", "Ю\u033E", "Я\u033E"
    )

}
