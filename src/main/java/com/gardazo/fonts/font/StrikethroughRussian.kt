/*
 * Provides a Russian QWERTY style that follows every letter with the same strike mark. The
 * lowercase and uppercase tables share one order, so index i is the same letter in both. Styled
 * lookup is inherited unchanged from Font, and getLayoutId returns a layout only for
 * RUSSIAN_RU_QWERTY.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem

class StrikethroughRussian : Font {
    override val title: String = "StrikethroughRussian"
    /**
     * The preview word is built from letters that each carry the table's strike mark.
     */
    override val previewText: String = "З̶а̶ч̶е̶к̶н̶у̶т̶ы̶й̶"
    override val isPreviewSupported: Boolean = true
    override val isSpaced: Boolean = false
    /**
     * Holds 31 entries, running from а at index 0 to я at index 30. ы follows щ directly, so ъ and
     * ё are absent.
     */
    override val lowercaseChars: Array<CharSequence> = arrayOf(
        "а̶",
        "б̶",
        "в̶",
        "г̶",
        "д̶",
        "е̶",
        "ж̶",
        "з̶",
        "и̶",
        "й̶",
        "к̶",
        "л̶",
        "м̶",
        "н̶",
        "о̶",
        "п̶",
        "р̶",
        "с̶",
        "т̶",
        "у̶",
        "ф̶",
        "х̶",
        "ц̶",
        "ч̶",
        "ш̶",
        "щ̶",
        "ы̶",
        "ь̶",
        "э̶",
        "ю̶",
        "я̶")
    /**
     * Follows the same order as lowercaseChars; index 17, for example, holds С here and с there.
     */
    override val uppercaseChars: Array<CharSequence> = arrayOf(
        "А̶",
        "Б̶",
        "В̶",
        "Г̶",
        "Д̶",
        "Е̶",
        "Ж̶",
        "З̶",
        "И̶",
        "Й̶",
        "К̶",
        "Л̶",
        "М̶",
        "Н̶",
        "О̶",
        "П̶",
        "Р̶",
        "С̶",
        "Т̶",
        "У̶",
        "Ф̶",
        "Х̶",
        "Ц̶",
        "Ч̶",
        "Ш̶",
        "Щ̶",
        "Ы̶",
        "Ь̶",
        "Э̶",
        "Ю̶",
        "Я̶")

    override val scaleX = 1f
    override val scaleY = 1f
    override val offset = 0f
    /**
     * Only RUSSIAN_RU_QWERTY receives its own layoutId; any other subtype returns 0.
     */
    override fun getLayoutId(imeSubtype: LanguageItem) =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) imeSubtype.layoutId else 0
    /**
     * Defers to Font's default getStyledChar with no changes to its arguments.
     */
    override fun getStyledChar(index: Int, imeSubtype: LanguageItem, isShifted: Boolean) =
        super.getStyledChar(index, imeSubtype, isShifted)
}
