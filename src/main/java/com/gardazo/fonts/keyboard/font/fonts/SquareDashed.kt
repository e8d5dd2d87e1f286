/*
 * Supplies a case-insensitive keyboard font that maps a to z onto regional indicator symbols, each
 * followed by a hair space (U+200A). Shifted and unshifted keys read the same array, so shift
 * changes nothing.
 */
package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

/** 🇸🇵🇪🇨🇮🇦🇱 */
class SquareDashed : Font {
    override val id = "SquareDashed"
    override val displayName = "🇸\u200A🇵\u200A🇪\u200A🇨\u200A🇮\u200A🇦\u200A🇱"
    override fun getLayoutResId(imeSubtype: ImeSubtype) =
        super.getLayoutResId(imeSubtype)

    override val letters get() = lowerCaseChars
    override val shiftedLetters get() = upperCaseChars
    override val isCaseSensitive = false
    override fun getCharacter(
        index: Int,
        imeSubtype: ImeSubtype,
        isShifted: Boolean
    ): CharSequence? = super.getCharacter(index, imeSubtype, isShifted)

    override val sizeScale = 1f
    override val textScale = 1f
    override val letterSpacing = 0f
    override val isExperimental = false

    /**
     * The hair space keeps two neighbouring regional indicators from combining into a flag emoji.
     */
    private val lowerCaseChars: Array<CharSequence> = arrayOf(
        "🇦\u200A",
        "🇧\u200A",
        "🇨\u200A",
        "🇩\u200A",
        "🇪\u200A",
        "🇫\u200A",
        "🇬\u200A",
        "🇭\u200A",
        "🇮\u200A",
        "🇯\u200A",
        "🇰\u200A",
        "🇱\u200A",
        "🇲\u200A",
        "🇳\u200A",
        "🇴\u200A",
        "🇵\u200A",
        "🇶\u200A",
        "🇷\u200A",
        "🇸\u200A",
        "🇹\u200A",
        "🇺\u200A",
        "🇻\u200A",
        "🇼\u200A",
        "🇽\u200A",
        "🇾\u200A",
        "🇿\u200A"
    )

    /**
     * This is the same array instance, not a copy. The line must stay below lowerCaseChars,
     * because property initializers run in declaration order.
     */
    private val upperCaseChars = lowerCaseChars

    override val name: String get() = super.name
}
