/*
 * Defines a Russian QWERTY style that appends one identical combining mark to every letter.
 * Lowercase and uppercase tables run in the same order, so an index means the same letter in both.
 * Styled lookup is inherited unchanged from Font, and getLayoutId gates the style to a single
 * subtype.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem

class StinkyRussian : Font {
    override val title: String = "StinkyRussian"
    /**
     * Each letter of the preview word carries the same mark found in the tables.
     */
    override val previewText: String = "В̾о̾н̾ю̾ч̾и̾й̾"
    override val isPreviewSupported: Boolean = true
    override val isSpaced: Boolean = false
    /**
     * Holds 31 entries in alphabet order. Index 25 is щ and index 26 is ы, with ъ and ё absent.
     */
    override val lowercaseChars: Array<CharSequence> = arrayOf(
        "а̾",
        "б̾",
        "в̾",
        "г̾",
        "д̾",
        "е̾",
        "ж̾",
        "з̾",
        "и̾",
        "й̾",
        "к̾",
        "л̾",
        "м̾",
        "н̾",
        "о̾",
        "п̾",
        "р̾",
        "с̾",
        "т̾",
        "у̾",
        "ф̾",
        "х̾",
        "ц̾",
        "ч̾",
        "ш̾",
        "щ̾",
        "ы̾",
        "ь̾",
        "э̾",
        "ю̾",
        "я̾")
    /**
     * Pairs with lowercaseChars position by position; for example, index 30 holds Я here and я
     * there.
     */
    override val uppercaseChars: Array<CharSequence> = arrayOf(
        "А̾",
        "Б̾",
        "В̾",
        "Г̾",
        "Д̾",
        "Е̾",
        "Ж̾",
        "З̾",
        "И̾",
        "Й̾",
        "К̾",
        "Л̾",
        "М̾",
        "Н̾",
        "О̾",
        "П̾",
        "Р̾",
        "С̾",
        "Т̾",
        "У̾",
        "Ф̾",
        "Х̾",
        "Ц̾",
        "Ч̾",
        "Ш̾",
        "Щ̾",
        "Ы̾",
        "Ь̾",
        "Э̾",
        "Ю̾",
        "Я̾")

    override val scaleX = 1f
    override val scaleY = 1f
    override val offset = 0f
    /**
     * Gives the subtype's layoutId for RUSSIAN_RU_QWERTY and 0 for anything else.
     */
    override fun getLayoutId(imeSubtype: LanguageItem) =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) imeSubtype.layoutId else 0
    /**
     * Delegates to the Font default with unchanged arguments.
     */
    override fun getStyledChar(index: Int, imeSubtype: LanguageItem, isShifted: Boolean) =
        super.getStyledChar(index, imeSubtype, isShifted)
}
