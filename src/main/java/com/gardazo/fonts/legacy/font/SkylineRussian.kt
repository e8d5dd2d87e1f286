/*
 * Puts the same two combining marks, U+0346 and U+033A, after each Cyrillic letter, using parallel
 * lowercase and uppercase tables of 31 entries from а to я. It limits itself to one keyboard
 * layout through getLayoutResId. Unlike the Latin Skyline style it does not override getCharacter,
 * so no looked-up letter is swapped out afterwards.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class SkylineRussian : Font {

    /**
     * Entry order must match upperCaseGlyphs position by position, since both tables list the
     * letters in the same sequence.
     */
    override val lowerCaseGlyphs: Array<CharSequence> = arrayOf(
        "а\u0346\u033a",
        "б\u0346\u033a",
        "в\u0346\u033a",
        "г\u0346\u033a",
        "д\u0346\u033a",
        "е\u0346\u033a",
        "ж\u0346\u033a",
        "з\u0346\u033a",
        "и\u0346\u033a",
        "й\u0346\u033a",
        "к\u0346\u033a",
        "л\u0346\u033a",
        "м\u0346\u033a",
        "н\u0346\u033a",
        "о\u0346\u033a",
        "п\u0346\u033a",
        "р\u0346\u033a",
        "с\u0346\u033a",
        "т\u0346\u033a",
        "у\u0346\u033a",
        "ф\u0346\u033a",
        "х\u0346\u033a",
        "ц\u0346\u033a",
        "ч\u0346\u033a",
        "ш\u0346\u033a",
        "щ\u0346\u033a",
        "ы\u0346\u033a",
        "ь\u0346\u033a",
        "э\u0346\u033a",
        "ю\u0346\u033a",
        "я\u0346\u033a",
    )

    override val upperCaseGlyphs: Array<CharSequence> = arrayOf(
        "А\u0346\u033a",
        "Б\u0346\u033a",
        "В\u0346\u033a",
        "Г\u0346\u033a",
        "Д\u0346\u033a",
        "Е\u0346\u033a",
        "Ж\u0346\u033a",
        "З\u0346\u033a",
        "И\u0346\u033a",
        "Й\u0346\u033a",
        "К\u0346\u033a",
        "Л\u0346\u033a",
        "М\u0346\u033a",
        "Н\u0346\u033a",
        "О\u0346\u033a",
        "П\u0346\u033a",
        "Р\u0346\u033a",
        "С\u0346\u033a",
        "Т\u0346\u033a",
        "У\u0346\u033a",
        "Ф\u0346\u033a",
        "Х\u0346\u033a",
        "Ц\u0346\u033a",
        "Ч\u0346\u033a",
        "Ш\u0346\u033a",
        "Щ\u0346\u033a",
        "Ы\u0346\u033a",
        "Ь\u0346\u033a",
        "Э\u0346\u033a",
        "Ю\u0346\u033a",
        "Я\u0346\u033a",
    )

    /**
     * Returns the subtype's own layout resource only for RUSSIAN_RU_QWERTY; any other subtype gets
     * 0.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return if (imeSubtype == ImeSubtype.RUSSIAN_RU_QWERTY) {
            imeSubtype.layoutResId
        } else {
            0
        }
    }

    override val fontId: String = "SkylineRussian"
    override val heightScale: Float = 1.0f
    override val widthScale: Float = 1.0f
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = true
    override val isRightToLeft: Boolean = false
    /**
     * Every letter carries the two marks, and the final н also gets a third combining mark,
     * U+0325.
     */
    override val displayName: String = "С\u0346\u033aк\u0346\u033aа\u0346\u033aй\u0346\u033aл\u0346\u033aа\u0346\u033aй\u0346\u033aн\u0346\u033a\u0325"
}
