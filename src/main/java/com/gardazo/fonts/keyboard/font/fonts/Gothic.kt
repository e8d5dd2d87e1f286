package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Mathematical Fraktur letters. */
class Gothic : Font {
    override val id = "Gothic"
    override val displayName = "𝔊𝔬𝔱𝔥𝔦𝔠"
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? {
        val sequence = super.getCharacter(index, imeSubtype, isShifted)
        // Turkish shifted 'i' gets the styled capital plus U+0307 combining dot above.
        return if (isTurkishDottedI(index, imeSubtype, isShifted)) {
            "ℑ\u0307"
        } else {
            sequence
        }
    }

    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        super.getLayoutResId(imeSubtype)

    override val shiftedLetters get() = upperCaseChars
    override val isCaseSensitive = true
    override val sizeScale = 1.2f
    override val textScale = 1.15f
    override val letterSpacing = 0f
    override val isExperimental = false

    /**
     * Entries 0–25 are a–z and 26–35 are the extra letters listed. upperCaseChars holds the
     * capital of the same letter at the same index, so both arrays keep 36 entries in this order.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "𝔞",
        "𝔟",
        "𝔠",
        "𝔡",
        "𝔢",
        "𝔣",
        "𝔤",
        "𝔥",
        "𝔦",
        "𝔧",
        "𝔨",
        "𝔩",
        "𝔪",
        "𝔫",
        "𝔬",
        "𝔭",
        "𝔮",
        "𝔯",
        "𝔰",
        "𝔱",
        "𝔲",
        "𝔳",
        "𝔴",
        "𝔵",
        "𝔶",
        "𝔷",
        "𝛊", // ı
        "𝔤\u0306", // ğ
        "𝔲\u0308", // ü
        "𝔞\u030a", // å
        "𝔫\u0303", // ñ
        "𝔠\u0327", // ç
        "𝔢\u0308", // ë
        "𝔰\u0327", // ş
        "𝔬\u0308", // ö
        "𝔞\u0308" // ä
    )

    /**
     * Accented capitals are the styled base letter plus a combining mark. Entry 26 is the undotted
     * capital I; the dotted form comes from getCharacter.
     */
    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "𝔄",
        "𝔅",
        "ℭ",
        "𝔇",
        "𝔈",
        "𝔉",
        "𝔊",
        "ℌ",
        "ℑ",
        "𝔍",
        "𝔎",
        "𝔏",
        "𝔐",
        "𝔑",
        "𝔒",
        "𝔓",
        "𝔔",
        "ℜ",
        "𝔖",
        "𝔗",
        "𝔘",
        "𝔙",
        "𝔚",
        "𝔛",
        "𝔜",
        "ℨ",
        "ℑ", // I
        "𝔊\u0306", // Ğ
        "𝔘\u0308", // Ü
        "𝔄\u030a", // Å
        "𝔑\u0303", // Ñ
        "ℭ\u0327", // Ç
        "𝔈\u0308", // Ë
        "𝔖\u0327", // Ş
        "𝔒\u0308", // Ö
        "𝔄\u0308" // Ä
    )

    override val name: String get() = super.name
}
