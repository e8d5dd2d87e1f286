/*
 * Underlines Cyrillic letters with two 31-entry tables, lowercase and uppercase, that pair by
 * index, and each character is followed by a combining underline. A layout is offered only for the
 * Russian QWERTY subtype.
 */
package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class UnderlineRussian : Font {
    /**
     * Only RUSSIAN_RU_QWERTY passes its own layoutResId through. Every other ImeSubtype value
     * yields 0, so the same font gives different results depending on the active subtype.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int =
        when (imeSubtype) {
            ImeSubtype.RUSSIAN_RU_QWERTY -> imeSubtype.layoutResId
            else -> 0
        }

    override val id: String
        get() = "UnderlineRussian"
    override val displayName: String
        get() = "П͟о͟д͟ч͟е͟р͟к͟н͟у͟т͟ы͟й͟"

    private val lowercase: Array<CharSequence> = arrayOf("а͟", "б͟", "в͟", "г͟", "д͟", "е͟", "ж͟", "з͟", "и͟", "й͟", "к͟", "л͟", "м͟", "н͟", "о͟", "п͟", "р͟", "с͟", "т͟", "у͟", "ф͟", "х͟", "ц͟", "ч͟", "ш͟", "щ͟", "ы͟", "ь͟", "э͟", "ю͟", "я͟"
    )
    private val uppercase: Array<CharSequence> = arrayOf("А͟", "Б͟", "В͟", "Г͟", "Д͟", "Е͟", "Ж͟", "З͟", "И͟", "Й͟", "К͟", "Л͟", "М͟", "Н͟", "О͟", "П͟", "Р͟", "С͟", "Т͟", "У͟", "Ф͟", "Х͟", "Ц͟", "Ч͟", "Ш͟", "Щ͟", "Ы͟", "Ь͟", "Э͟", "Ю͟", "Я͟"
    )
    override val letters: Array<CharSequence>
        get() = lowercase
    override val shiftedLetters: Array<CharSequence>
        get() = uppercase

    override val isCaseSensitive: Boolean
        get() = true
}
