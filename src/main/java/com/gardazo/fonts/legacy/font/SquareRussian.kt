package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class SquareRussian : Font {
    override val lowerCaseGlyphs: Array<CharSequence> = arrayOf(
        "а\u20de", // Cyrillic Small Letter A
        "б\u20de", // Cyrillic Small Letter BE
        "в\u20de", // Cyrillic Small Letter VE
        "г\u20de", // Cyrillic Small Letter GHE
        "д\u20de", // Cyrillic Small Letter DE
        "е\u20de", // Cyrillic Small Letter IE
        "ж\u20de", // Cyrillic Small Letter ZHE
        "з\u20de", // Cyrillic Small Letter ZE
        "и\u20de", // Cyrillic Small Letter II
        "й\u20de", // Cyrillic Small Letter SHORT II
        "к\u20de", // Cyrillic Small Letter KA
        "л\u20de", // Cyrillic Small Letter EL
        "м\u20de", // Cyrillic Small Letter EM
        "н\u20de", // Cyrillic Small Letter EN
        "о\u20de", // Cyrillic Small Letter O
        "п\u20de", // Cyrillic Small Letter PE
        "р\u20de", // Cyrillic Small Letter ER
        "с\u20de", // Cyrillic Small Letter ES
        "т\u20de", // Cyrillic Small Letter TE
        "у\u20de", // Cyrillic Small Letter U
        "ф\u20de", // Cyrillic Small Letter EF
        "х\u20de", // Cyrillic Small Letter HA
        "ц\u20de", // Cyrillic Small Letter TSE
        "ч\u20de", // Cyrillic Small Letter CHE
        "ш\u20de", // Cyrillic Small Letter SHA
        "щ\u20de", // Cyrillic Small Letter SHCHA
        "ы\u20de", // Cyrillic Small Letter YERI
        "ь\u20de", // Cyrillic Small Letter SOFT SIGN
        "э\u20de", // Cyrillic Small Letter E
        "ю\u20de", // Cyrillic Small Letter YU
        "я\u20de" // Cyrillic Small Letter YA
    )

    override val upperCaseGlyphs: Array<CharSequence> = arrayOf(
        "А\u20de", // Cyrillic Capital Letter A
        "Б\u20de", // Cyrillic Capital Letter BE
        "В\u20de", // Cyrillic Capital Letter VE
        "Г\u20de", // Cyrillic Capital Letter GHE
        "Д\u20de", // Cyrillic Capital Letter DE
        "Е\u20de", // Cyrillic Capital Letter IE
        "Ж\u20de", // Cyrillic Capital Letter ZHE
        "З\u20de", // Cyrillic Capital Letter ZE
        "И\u20de", // Cyrillic Capital Letter II
        "Й\u20de", // Cyrillic Capital Letter SHORT II
        "К\u20de", // Cyrillic Capital Letter KA
        "Л\u20de", // Cyrillic Capital Letter EL
        "М\u20de", // Cyrillic Capital Letter EM
        "Н\u20de", // Cyrillic Capital Letter EN
        "О\u20de", // Cyrillic Capital Letter O
        "П\u20de", // Cyrillic Capital Letter PE
        "Р\u20de", // Cyrillic Capital Letter ER
        "С\u20de", // Cyrillic Capital Letter ES
        "Т\u20de", // Cyrillic Capital Letter TE
        "У\u20de", // Cyrillic Capital Letter U
        "Ф\u20de", // Cyrillic Capital Letter EF
        "Х\u20de", // Cyrillic Capital Letter HA
        "Ц\u20de", // Cyrillic Capital Letter TSE
        "Ч\u20de", // Cyrillic Capital Letter CHE
        "Ш\u20de", // Cyrillic Capital Letter SHA
        "Щ\u20de", // Cyrillic Capital Letter SHCHA
        "Ы\u20de", // Cyrillic Capital Letter YERI
        "Ь\u20de", // Cyrillic Capital Letter SOFT SIGN
        "Э\u20de", // Cyrillic Capital Letter E
        "Ю\u20de", // Cyrillic Capital Letter YU
        "Я\u20de" // Cyrillic Capital Letter YA
    )

    /**
     * Only RUSSIAN_RU_QWERTY returns its own layout. Any other subtype yields 0, which is never a
     * valid Android resource id.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) {
            imeSubtype.layoutResId
        } else {
            0
        }
    }

    override val fontId: String = "SquareRussian"
    override val displayName: String = "к\u20de\u0432\u20de\u0430\u20de\u0434\u20de\u0440\u20de\u0430\u20de\u0442\u20de" // квадрат
    override val heightScale: Float = 1.0f
    override val widthScale: Float = 1.0f
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true
    override val isRightToLeft: Boolean = false
}
