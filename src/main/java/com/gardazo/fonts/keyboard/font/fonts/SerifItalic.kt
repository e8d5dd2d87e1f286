package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Mathematical serif italic letters. */
class SerifItalic : Font {
    override val id = "SerifItalic"
    override val displayName = "𝑆𝑒𝑟𝑖𝑓"
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? {
        val sequence = super.getCharacter(index, imeSubtype, isShifted)
        // Turkish shifted 'i' gets the styled capital plus U+0307 combining dot above.
        return if (isTurkishDottedI(index, imeSubtype, isShifted)) {
            "𝐼\u0307"
        } else {
            sequence
        }
    }

    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        super.getLayoutResId(imeSubtype)

    override val shiftedLetters get() = upperCaseChars
    override val isCaseSensitive = true
    override val sizeScale = 1f
    override val textScale = 1f
    override val letterSpacing = 0f
    override val isExperimental = false

    /**
     * Entries 0–25 are a–z and 26–35 are the extra letters listed. upperCaseChars holds the
     * capital of the same letter at the same index, so both arrays keep 36 entries in this order.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "𝑎",
        "𝑏",
        "𝑐",
        "𝑑",
        "𝑒",
        "𝑓",
        "𝑔",
        "ℎ",
        "𝑖",
        "𝑗",
        "𝑘",
        "𝑙",
        "𝑚",
        "𝑛",
        "𝑜",
        "𝑝",
        "𝑞",
        "𝑟",
        "𝑠",
        "𝑡",
        "𝑢",
        "𝑣",
        "𝑤",
        "𝑥",
        "𝑦",
        "𝑧",
        "𝚤", // ı
        "𝑔\u0306", // ğ
        "𝑢\u0308", // ü
        "𝑎\u030a", // å
        "𝑛\u0303", // ñ
        "𝑐\u0327", // ç
        "𝑒\u0308", // ë
        "𝑠\u0327", // ş
        "𝑜\u0308", // ö
        "𝑎\u0308" // ä
    )

    /**
     * Accented capitals are the styled base letter plus a combining mark. Entry 26 is the undotted
     * capital I; the dotted form comes from getCharacter.
     */
    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "𝐴",
        "𝐵",
        "𝐶",
        "𝐷",
        "𝐸",
        "𝐹",
        "𝐺",
        "𝐻",
        "𝐼",
        "𝐽",
        "𝐾",
        "𝐿",
        "𝑀",
        "𝑁",
        "𝑂",
        "𝑃",
        "𝑄",
        "𝑅",
        "𝑆",
        "𝑇",
        "𝑈",
        "𝑉",
        "𝑊",
        "𝑋",
        "𝑌",
        "𝑍",
        "𝐼", // I
        "𝐺\u0306", // Ğ
        "𝑈\u0308", // Ü
        "𝐴\u030a", // Å
        "𝑁\u0303", // Ñ
        "𝐶\u0327", // Ç
        "𝐸\u0308", // Ë
        "𝑆\u0327", // Ş
        "𝑂\u0308", // Ö
        "𝐴\u0308" // Ä
    )

    override val name: String get() = super.name
}
