/*
 * Describes a Russian QWERTY style in which every letter is followed by the same enclosing mark.
 * Its two tables pair each lowercase letter with its capital at the same index. getStyledChar is
 * inherited unchanged from Font, and getLayoutId returns a layout only for RUSSIAN_RU_QWERTY.
 */
package com.gardazo.fonts.font

import ime.ImeSubtype as LanguageItem

class SquareRussian : Font {
    override val title: String = "SquareRussian"
    /**
     * The preview word is built letter by letter with the same mark the tables use.
     */
    override val previewText: String = "к⃞в⃞а⃞д⃞р⃞а⃞т⃞"
    override val isPreviewSupported: Boolean = true
    override val isSpaced: Boolean = false
    /**
     * Holds 31 entries in alphabet order from а to я. After щ at index 25 the next entry is ы, so
     * ъ and ё have no entry.
     */
    override val lowercaseChars: Array<CharSequence> = arrayOf(
        "а⃞",
        "б⃞",
        "в⃞",
        "г⃞",
        "д⃞",
        "е⃞",
        "ж⃞",
        "з⃞",
        "и⃞",
        "й⃞",
        "к⃞",
        "л⃞",
        "м⃞",
        "н⃞",
        "о⃞",
        "п⃞",
        "р⃞",
        "с⃞",
        "т⃞",
        "у⃞",
        "ф⃞",
        "х⃞",
        "ц⃞",
        "ч⃞",
        "ш⃞",
        "щ⃞",
        "ы⃞",
        "ь⃞",
        "э⃞",
        "ю⃞",
        "я⃞")
    /**
     * Keeps the same 31-entry order as lowercaseChars, so changing one array without the other
     * breaks the position pairing.
     */
    override val uppercaseChars: Array<CharSequence> = arrayOf(
        "А⃞",
        "Б⃞",
        "В⃞",
        "Г⃞",
        "Д⃞",
        "Е⃞",
        "Ж⃞",
        "З⃞",
        "И⃞",
        "Й⃞",
        "К⃞",
        "Л⃞",
        "М⃞",
        "Н⃞",
        "О⃞",
        "П⃞",
        "Р⃞",
        "С⃞",
        "Т⃞",
        "У⃞",
        "Ф⃞",
        "Х⃞",
        "Ц⃞",
        "Ч⃞",
        "Ш⃞",
        "Щ⃞",
        "Ы⃞",
        "Ь⃞",
        "Э⃞",
        "Ю⃞",
        "Я⃞")

    override val scaleX = 1f
    override val scaleY = 1f
    override val offset = 0f
    /**
     * Returns 0 for every subtype except RUSSIAN_RU_QWERTY.
     */
    override fun getLayoutId(imeSubtype: LanguageItem) =
        if (imeSubtype == LanguageItem.RUSSIAN_RU_QWERTY) imeSubtype.layoutId else 0
    override fun getStyledChar(index: Int, imeSubtype: LanguageItem, isShifted: Boolean) =
        super.getStyledChar(index, imeSubtype, isShifted)
}
