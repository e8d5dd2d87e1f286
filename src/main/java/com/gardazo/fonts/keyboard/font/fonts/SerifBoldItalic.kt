package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** Mathematical serif bold italic letters. */
class SerifBoldItalic : Font {
    override val id = "SerifBoldItalic"
    override val displayName = "𝑺𝒆𝒓𝒊𝒇"
    override val letters get() = lowerCaseChars
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? {
        // The default lookup always runs first, and its result is kept only when the dotted-I case
        // does not apply.
        val sequence = super.getCharacter(index, imeSubtype, isShifted)
        return if (isTurkishDottedI(index, imeSubtype, isShifted)) {
            // 𝑰 with dot above
            "𝑰\u0307"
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
     * Holds thirty-six entries: a to z, then ı, then nine letters built with a combining breve,
     * diaeresis, ring above, tilde or cedilla. upperCaseChars must keep the same count and order.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "𝒂",
        "𝒃",
        "𝒄",
        "𝒅",
        "𝒆",
        "𝒇",
        "𝒈",
        "𝒉",
        "𝒊",
        "𝒋",
        "𝒌",
        "𝒍",
        "𝒎",
        "𝒏",
        "𝒐",
        "𝒑",
        "𝒒",
        "𝒓",
        "𝒔",
        "𝒕",
        "𝒖",
        "𝒗",
        "𝒘",
        "𝒙",
        "𝒚",
        "𝒛",
        "𝜾", // ı
        "𝒈\u0306", // ğ
        "𝒖\u0308", // ü
        "𝒂\u030a", // å
        "𝒏\u0303", // ñ
        "𝒄\u0327", // ç
        "𝒆\u0308", // ë
        "𝒔\u0327", // ş
        "𝒐\u0308", // ö
        "𝒂\u0308" // ä
    )

    private val upperCaseChars: Array<CharSequence> = arrayOf(
        "𝑨",
        "𝑩",
        "𝑪",
        "𝑫",
        "𝑬",
        "𝑭",
        "𝑮",
        "𝑯",
        "𝑰",
        "𝑱",
        "𝑲",
        "𝑳",
        "𝑴",
        "𝑵",
        "𝑶",
        "𝑷",
        "𝑸",
        "𝑹",
        "𝑺",
        "𝑻",
        "𝑼",
        "𝑽",
        "𝑾",
        "𝑿",
        "𝒀",
        "𝒁",
        "𝑰",
        "𝑮\u0306",
        "𝑼\u0308",
        "𝑨\u030a",
        "𝑵\u0303",
        "𝑪\u0327",
        "𝑬\u0308",
        "𝑺\u0327",
        "𝑶\u0308",
        "𝑨\u0308"
    )

    override val name: String get() = super.name
}
