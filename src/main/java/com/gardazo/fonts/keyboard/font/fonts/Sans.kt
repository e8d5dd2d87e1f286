package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Mathematical sans-serif letters. */
class Sans : Font {
    override val id = "Sans"
    override val displayName = "𝖲𝖺𝗇𝗌"
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? {
        val sequence = super.getCharacter(index, imeSubtype, isShifted)
        // Turkish shifted 'i' gets the styled capital plus U+0307 combining dot above.
        return if (isTurkishDottedI(index, imeSubtype, isShifted)) {
            "𝖨\u0307"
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
        "𝖺",
        "𝖻",
        "𝖼",
        "𝖽",
        "𝖾",
        "𝖿",
        "𝗀",
        "𝗁",
        "𝗂",
        "𝗃",
        "𝗄",
        "𝗅",
        "𝗆",
        "𝗇",
        "𝗈",
        "𝗉",
        "𝗊",
        "𝗋",
        "𝗌",
        "𝗍",
        "𝗎",
        "𝗏",
        "𝗐",
        "𝗑",
        "𝗒",
        "𝗓",
        "ı", // ı
        "𝗀\u0306", // ğ
        "𝗎\u0308", // ü
        "𝖺\u030a", // å
        "𝗇\u0303", // ñ
        "𝖼\u0327", // ç
        "𝖾\u0308", // ë
        "𝗌\u0327", // ş
        "𝗈\u0308", // ö
        "𝖺\u0308" // ä
    )

    /**
     * Accented capitals are the styled base letter plus a combining mark. Entry 26 is the undotted
     * capital I; the dotted form comes from getCharacter.
     */
    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "𝖠",
        "𝖡",
        "𝖢",
        "𝖣",
        "𝖤",
        "𝖥",
        "𝖦",
        "𝖧",
        "𝖨",
        "𝖩",
        "𝖪",
        "𝖫",
        "𝖬",
        "𝖭",
        "𝖮",
        "𝖯",
        "𝖰",
        "𝖱",
        "𝖲",
        "𝖳",
        "𝖴",
        "𝖵",
        "𝖶",
        "𝖷",
        "𝖸",
        "𝖹",
        "𝖨", // I
        "𝖦\u0306", // Ğ
        "𝖴\u0308", // Ü
        "𝖠\u030a", // Å
        "𝖭\u0303", // Ñ
        "𝖢\u0327", // Ç
        "𝖤\u0308", // Ë
        "𝖲\u0327", // Ş
        "𝖮\u0308", // Ö
        "𝖠\u0308" // Ä
    )

    override val name: String get() = super.name
}
