/*
 * Provides a Russian QWERTY style whose letters each carry one overlay mark. The two arrays hold
 * the styled lowercase and uppercase letters in matching order. Character lookup is inherited
 * unchanged from Font, and getLayoutId restricts the style to one subtype.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem

class SlashRussian : Font {
    override val title: String = "SlashRussian"
    override val previewText: String = "\u0421\u0338\u043b\u0338\u044d\u0338\u0448\u0338"
    override val isPreviewSupported: Boolean = true
    override val isSpaced: Boolean = false
    /**
     * Holds 31 entries: 26 letters from а through щ, then ы, ь, э, ю and я. Index 0 here is а with
     * the mark, and index 0 of uppercaseChars is А with the same mark.
     */
    override val lowercaseChars: Array<CharSequence> = arrayOf(
        "а̸",
        "б̸",
        "в̸",
        "г̸",
        "д̸",
        "е̸",
        "ж̸",
        "з̸",
        "и̸",
        "й̸",
        "к̸",
        "л̸",
        "м̸",
        "н̸",
        "о̸",
        "п̸",
        "р̸",
        "с̸",
        "т̸",
        "у̸",
        "ф̸",
        "х̸",
        "ц̸",
        "ч̸",
        "ш̸",
        "щ̸",
        "ы̸",
        "ь̸",
        "э̸",
        "ю̸",
        "я̸")
    override val uppercaseChars: Array<CharSequence> = arrayOf(
        "А̸",
        "Б̸",
        "В̸",
        "Г̸",
        "Д̸",
        "Е̸",
        "Ж̸",
        "З̸",
        "И̸",
        "Й̸",
        "К̸",
        "Л̸",
        "М̸",
        "Н̸",
        "О̸",
        "П̸",
        "Р̸",
        "С̸",
        "Т̸",
        "У̸",
        "Ф̸",
        "Х̸",
        "Ц̸",
        "Ч̸",
        "Ш̸",
        "Щ̸",
        "Ы̸",
        "Ь̸",
        "Э̸",
        "Ю̸",
        "Я̸")

    override val scaleX = 1f
    override val scaleY = 1f
    override val offset = 0f
    /**
     * Returns the subtype's layoutId only for RUSSIAN_RU_QWERTY and 0 for all others. Adding a
     * second supported subtype means widening this check.
     */
    override fun getLayoutId(imeSubtype: LanguageItem) =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) imeSubtype.layoutId else 0
    /**
     * Calls the interface's default getStyledChar directly, so any styling rule lives there rather
     * than here.
     */
    override fun getStyledChar(index: Int, imeSubtype: LanguageItem, isShifted: Boolean) =
        super.getStyledChar(index, imeSubtype, isShifted)
}
