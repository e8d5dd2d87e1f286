/*
 * Supplies a Russian QWERTY style that overlays the same enclosing mark on every letter. Two
 * parallel 31-entry tables hold the lowercase and uppercase forms in the same order. Lookup is
 * inherited unchanged from Font, and getLayoutId offers a layout only for the Russian QWERTY
 * subtype.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem

class StopRussian : Font {
    override val title: String = "StopRussian"
    /**
     * The four preview letters use the same mark as the tables.
     */
    override val previewText: String = "С⃠т⃠о⃠п⃠"
    override val isPreviewSupported: Boolean = true
    override val isSpaced: Boolean = false
    /**
     * Holds 31 entries in alphabet order. Index 25 holds щ and index 26 holds ы; ъ and ё have no
     * entry.
     */
    override val lowercaseChars: Array<CharSequence> = arrayOf(
        "а⃠",
        "б⃠",
        "в⃠",
        "г⃠",
        "д⃠",
        "е⃠",
        "ж⃠",
        "з⃠",
        "и⃠",
        "й⃠",
        "к⃠",
        "л⃠",
        "м⃠",
        "н⃠",
        "о⃠",
        "п⃠",
        "р⃠",
        "с⃠",
        "т⃠",
        "у⃠",
        "ф⃠",
        "х⃠",
        "ц⃠",
        "ч⃠",
        "ш⃠",
        "щ⃠",
        "ы⃠",
        "ь⃠",
        "э⃠",
        "ю⃠",
        "я⃠")
    /**
     * Must keep the exact order of lowercaseChars, because the same index is expected to give the
     * same letter in either case.
     */
    override val uppercaseChars: Array<CharSequence> = arrayOf(
        "А⃠",
        "Б⃠",
        "В⃠",
        "Г⃠",
        "Д⃠",
        "Е⃠",
        "Ж⃠",
        "З⃠",
        "И⃠",
        "Й⃠",
        "К⃠",
        "Л⃠",
        "М⃠",
        "Н⃠",
        "О⃠",
        "П⃠",
        "Р⃠",
        "С⃠",
        "Т⃠",
        "У⃠",
        "Ф⃠",
        "Х⃠",
        "Ц⃠",
        "Ч⃠",
        "Ш⃠",
        "Щ⃠",
        "Ы⃠",
        "Ь⃠",
        "Э⃠",
        "Ю⃠",
        "Я⃠")

    override val scaleX = 1f
    override val scaleY = 1f
    override val offset = 0f
    /**
     * Returns a real layoutId only for RUSSIAN_RU_QWERTY; every other subtype gets 0.
     */
    override fun getLayoutId(imeSubtype: LanguageItem) =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) imeSubtype.layoutId else 0
    /**
     * Calls the interface's default getStyledChar with the same arguments.
     */
    override fun getStyledChar(index: Int, imeSubtype: LanguageItem, isShifted: Boolean) =
        super.getStyledChar(index, imeSubtype, isShifted)
}
