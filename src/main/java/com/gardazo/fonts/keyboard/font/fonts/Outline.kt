package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Mathematical double-struck letters. */
class Outline : Font {
    override val id = "Outline"
    override val displayName = "𝕆𝕦𝕥𝕝𝕚𝕟𝕖"
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? {
        val sequence = super.getCharacter(index, imeSubtype, isShifted)
        // Turkish shifted 'i' gets the styled capital plus U+0307 combining dot above.
        return if (isTurkishDottedI(index, imeSubtype, isShifted)) {
            "𝕀\u0307"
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
        "𝕒",
        "𝕓",
        "𝕔",
        "𝕕",
        "𝕖",
        "𝕗",
        "𝕘",
        "𝕙",
        "𝕚",
        "𝕛",
        "𝕜",
        "𝕝",
        "𝕞",
        "𝕟",
        "𝕠",
        "𝕡",
        "𝕢",
        "𝕣",
        "𝕤",
        "𝕥",
        "𝕦",
        "𝕧",
        "𝕨",
        "𝕩",
        "𝕪",
        "𝕫",
        "ı", // ı
        "𝕘\u0306", // ğ
        "𝕦\u0308", // ü
        "𝕒\u030a", // å
        "𝕟\u0303", // ñ
        "𝕔\u0327", // ç
        "𝕖\u0308", // ë
        "𝕤\u0327", // ş
        "𝕠\u0308", // ö
        "𝕒\u0308" // ä
    )

    /**
     * Accented capitals are the styled base letter plus a combining mark. Entry 26 is the undotted
     * capital I; the dotted form comes from getCharacter.
     */
    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "𝔸",
        "𝔹",
        "ℂ",
        "𝔻",
        "𝔼",
        "𝔽",
        "𝔾",
        "ℍ",
        "𝕀",
        "𝕁",
        "𝕂",
        "𝕃",
        "𝕄",
        "ℕ",
        "𝕆",
        "ℙ",
        "ℚ",
        "ℝ",
        "𝕊",
        "𝕋",
        "𝕌",
        "𝕍",
        "𝕎",
        "𝕏",
        "𝕐",
        "ℤ",
        "𝕀", // I
        "𝔾\u0306", // Ğ
        "𝕌\u0308", // Ü
        "𝔸\u030a", // Å
        "ℕ\u0303", // Ñ
        "ℂ\u0327", // Ç
        "𝔼\u0308", // Ë
        "𝕊\u0327", // Ş
        "𝕆\u0308", // Ö
        "𝔸\u0308" // Ä
    )

    override val name: String get() = super.name
}
