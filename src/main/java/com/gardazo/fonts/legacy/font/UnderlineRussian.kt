/*
 * Supplies a Font for Russian text that is offered only with the Russian QWERTY subtype. Each
 * letter carries a combining mark after it. The lowercase and uppercase arrays hold 31 letters
 * each in the same order, so index i in one is the case partner of index i in the other.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class UnderlineRussian : Font {
    /**
     * Returns the subtype's own layout only for RUSSIAN_RU_QWERTY. Any other subtype, for example
     * a Latin one, gets 0, which callers can treat as this font having no layout for it.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) {
            imeSubtype.layoutResId
        } else {
            0
        }
    }

    override val spacing: Float
        get() = 0.0f

    override val isAlphabetic: Boolean
        get() = true

    override val isRightToLeft: Boolean
        get() = false

    override val widthScale: Float
        get() = 1f

    override val heightScale: Float
        get() = 1f

    override val lowerCase: Array<CharSequence>
        get() = lowercaseUnderlined

    override val upperCase: Array<CharSequence>
        get() = uppercaseUnderlined

    override val displayName: String
        get() = "\u041f\u035f\u043e\u035f\u0434\u035f\u0447\u035f\u0435\u035f\u0440\u035f\u043a\u035f\u043d\u035f\u0443\u035f\u0442\u035f\u044b\u035f\u0439\u035f"

    override val fontId: String
        get() = "UnderlineRussian"

    /**
     * Each entry is a two-character CharSequence, a base letter plus the combining mark. It is not
     * a single char, so code that measures or splits the text sees two code units per letter.
     */
    private val lowercaseUnderlined = arrayOf<CharSequence>(
        "а͟",
        "б͟",
        "в͟",
        "г͟",
        "д͟",
        "е͟",
        "ж͟",
        "з͟",
        "и͟",
        "й͟",
        "к͟",
        "л͟",
        "м͟",
        "н͟",
        "о͟",
        "п͟",
        "р͟",
        "с͟",
        "т͟",
        "у͟",
        "ф͟",
        "х͟",
        "ц͟",
        "ч͟",
        "ш͟",
        "щ͟",
        "ы͟",
        "ь͟",
        "э͟",
        "ю͟",
        "я͟"
    )

    /**
     * Must keep the same length and order as lowercaseUnderlined so that index-based case mapping
     * between the two stays aligned.
     */
    private val uppercaseUnderlined = arrayOf<CharSequence>(
        "А͟",
        "Б͟",
        "В͟",
        "Г͟",
        "Д͟",
        "Е͟",
        "Ж͟",
        "З͟",
        "И͟",
        "Й͟",
        "К͟",
        "Л͟",
        "М͟",
        "Н͟",
        "О͟",
        "П͟",
        "Р͟",
        "С͟",
        "Т͟",
        "У͟",
        "Ф͟",
        "Х͟",
        "Ц͟",
        "Ч͟",
        "Ш͟",
        "Щ͟",
        "Ы͟",
        "Ь͟",
        "Э͟",
        "Ю͟",
        "Я͟"
    )
}
