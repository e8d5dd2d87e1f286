package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class SansBoldItalic : Font {
    override val id: String = "SansBoldItalic"
    /**
     * Built from shifted entry 18, then letters entries 0, 13 and 18.
     */
    override val displayName: String = "\ud835\ude4e\ud835\ude56\ud835\ude63\ud835\ude68"
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val letterSpacing: Float = 0.0f
    override val textScale: Float = 1.0f
    override val sizeScale: Float = 1.0f
    override val letters: Array<CharSequence> = arrayOf(
        "\ud835\ude56", "\ud835\ude57", "\ud835\ude58", "\ud835\ude59", "\ud835\ude5a",
        "\ud835\ude5b", "\ud835\ude5c", "\ud835\ude5d", "\ud835\ude5e", "\ud835\ude5f", "\ud835\ude60",
        "\ud835\ude61", "\ud835\ude62", "\ud835\ude63", "\ud835\ude64", "\ud835\ude65", "\ud835\ude66",
        "\ud835\ude67", "\ud835\ude68", "\ud835\ude69", "\ud835\ude6a", "\ud835\ude6b", "\ud835\ude6c",
        "\ud835\ude6d", "\ud835\ude6e", "\ud835\ude6f", "\ud835\udf3e", "\ud835\ude5c\u0306", "\ud835\ude6a\u0308",
        "\ud835\ude56\u030a", "\ud835\ude63\u0303", "\ud835\ude58\u0327", "\ud835\ude5a\u0308",
        "\ud835\ude68\u0327", "\ud835\ude64\u0308", "\ud835\ude56\u0308")
    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "\ud835\ude3c", "\ud835\ude3d", "\ud835\ude3e", "\ud835\ude3f", "\ud835\ude40",
        "\ud835\ude41", "\ud835\ude42", "\ud835\ude43", "\ud835\ude44", "\ud835\ude45", "\ud835\ude46",
        "\ud835\ude47", "\ud835\ude48", "\ud835\ude49", "\ud835\ude4a", "\ud835\ude4b", "\ud835\ude4c",
        "\ud835\ude4d", "\ud835\ude4e", "\ud835\ude4f", "\ud835\ude50", "\ud835\ude51", "\ud835\ude52",
        "\ud835\ude53", "\ud835\ude54", "\ud835\ude55", "\ud835\ude44", "\ud835\ude42\u0306", "\ud835\ude50\u0308",
        "\ud835\ude3c\u030a", "\ud835\ude49\u0303", "\ud835\ude3e\u0327", "\ud835\ude40\u0308",
        "\ud835\ude4e\u0327", "\ud835\ude4a\u0308", "\ud835\ude3c\u0308")

    /**
     * The table result is fetched first and is replaced only when isTurkishDottedI is true.
     */
    override fun getCharacter(key: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        val glyph = super.getCharacter(key, imeSubtype, isShifted)
        // the dotted capital I is not part of the tables
        if (isTurkishDottedI(key, imeSubtype, isShifted)) {
            return "\ud835\ude44\u0307"
        }
        return glyph
    }
}
