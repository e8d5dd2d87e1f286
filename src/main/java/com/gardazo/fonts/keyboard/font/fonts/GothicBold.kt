/*
 * Supplies a case-sensitive styled alphabet. Font's default getCharacter turns a key code into an
 * index counted from 'a' and picks from the lowercase array, or from the uppercase one when
 * shifted. The override only swaps in a fixed string for shifted 'i' on the Turkish subtype, and
 * the layout comes from Font's default subtype lookup.
 */
package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class GothicBold : Font {
    /**
     * Returned as shiftedLetters and kept in the same 36-entry order as lowercaseChars, so one
     * index picks matching cases; entries 26 to 35 are only reached by codes above 'z'.
     */
    private val uppercaseChars: Array<CharSequence> = arrayOf(
        "\uD835\uDD6C",
        "\uD835\uDD6D",
        "\uD835\uDD6E",
        "\uD835\uDD6F",
        "\uD835\uDD70",
        "\uD835\uDD71",
        "\uD835\uDD72",
        "\uD835\uDD73",
        "\uD835\uDD74",
        "\uD835\uDD75",
        "\uD835\uDD76",
        "\uD835\uDD77",
        "\uD835\uDD78",
        "\uD835\uDD79",
        "\uD835\uDD7A",
        "\uD835\uDD7B",
        "\uD835\uDD7C",
        "\uD835\uDD7D",
        "\uD835\uDD7E",
        "\uD835\uDD7F",
        "\uD835\uDD80",
        "\uD835\uDD81",
        "\uD835\uDD82",
        "\uD835\uDD83",
        "\uD835\uDD84",
        "\uD835\uDD85",
        "\uD835\uDD74", // I
        "\uD835\uDD72\u0306", // ğ,
        "\uD835\uDD80\u0308", // ü,
        "\uD835\uDD6C\u030A", // å,
        "\uD835\uDD79\u0303", // ñ,
        "\uD835\uDD6E\u0327", // ç,
        "\uD835\uDD70\u0308", // ë,
        "\uD835\uDD7E\u0327", // ş,
        "\uD835\uDD7A\u0308", // ö,
        "\uD835\uDD6C\u0308"
    )

    /**
     * Returned as letters for unshifted keys: code 'c' (99) minus 'a' (97) gives index 2, the
     * third entry, and any code outside 97 to 132 gives null.
     */
    private val lowercaseChars: Array<CharSequence> = arrayOf(
        "\uD835\uDD86",
        "\uD835\uDD87",
        "\uD835\uDD88",
        "\uD835\uDD89",
        "\uD835\uDD8A",
        "\uD835\uDD8B",
        "\uD835\uDD8C",
        "\uD835\uDD8D",
        "\uD835\uDD8E",
        "\uD835\uDD8F",
        "\uD835\uDD90",
        "\uD835\uDD91",
        "\uD835\uDD92",
        "\uD835\uDD93",
        "\uD835\uDD94",
        "\uD835\uDD95",
        "\uD835\uDD96",
        "\uD835\uDD97",
        "\uD835\uDD98",
        "\uD835\uDD99",
        "\uD835\uDD9A",
        "\uD835\uDD9B",
        "\uD835\uDD9C",
        "\uD835\uDD9D",
        "\uD835\uDD9E",
        "\uD835\uDD9F",
        "\uD835\uDECA", // ı
        "\uD835\uDD8C\u0306", // ğ,
        "\uD835\uDD9A\u0308", // ü,
        "\uD835\uDD86\u030A", // å,
        "\uD835\uDD93\u0303", // ñ,
        "\uD835\uDD88\u0327", // ç,
        "\uD835\uDD8A\u0308", // ë,
        "\uD835\uDD98\u0327", // ş,
        "\uD835\uDD94\u0308", // ö,
        "\uD835\uDD86\u0308" // ä,
    )

    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence? {
        val input = super.getCharacter(code, imeSubtype, shifted)
        // For shifted 'i' on the Turkish subtype the superclass would return index 8 of
        // uppercaseChars; here that same character with a combining mark appended is returned
        // instead. Every other key keeps the superclass result, null included.
        return if (isTurkishDottedI(code, imeSubtype, shifted)) "\uD835\uDD74\u0307" else input
    }

    /**
     * Delegates to Font's default, which uses the subtype's own layout or falls back to the US
     * QWERTY one.
     */
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return super.getLayoutResId(imeSubtype)
    }

    override val letters get() = lowercaseChars

    override val sizeScale: Float get() = 1.2f

    override val letterSpacing: Float get() = 0.0f

    override val isCaseSensitive: Boolean = true

    override val isExperimental: Boolean = false

    override val textScale: Float get() = 1.15f

    override val shiftedLetters: Array<CharSequence> get() = uppercaseChars

    override val id: String get() = "GothicBold"

    override val displayName: String get() = "\uD835\uDD72\uD835\uDD94\uD835\uDD99\uD835\uDD8D\uD835\uDD8E\uD835\uDD88"
}
