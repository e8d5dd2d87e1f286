package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

class SansItalic : Font {
    override val id: String = "SansItalic"
    /**
     * Built from shifted entry 18, then letters entries 0, 13 and 18.
     */
    override val displayName: String = "\ud835\ude1a\ud835\ude22\ud835\ude2f\ud835\ude34"
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val letterSpacing: Float = 0.0f
    override val textScale: Float = 1.0f
    override val sizeScale: Float = 1.0f
    override val letters: Array<CharSequence> = arrayOf(
        "\ud835\ude22", "\ud835\ude23", "\ud835\ude24", "\ud835\ude25", "\ud835\ude26",
        "\ud835\ude27", "\ud835\ude28", "\ud835\ude29", "\ud835\ude2a", "\ud835\ude2b", "\ud835\ude2c",
        "\ud835\ude2d", "\ud835\ude2e", "\ud835\ude2f", "\ud835\ude30", "\ud835\ude31", "\ud835\ude32",
        "\ud835\ude33", "\ud835\ude34", "\ud835\ude35", "\ud835\ude36", "\ud835\ude37", "\ud835\ude38",
        "\ud835\ude39", "\ud835\ude3a", "\ud835\ude3b", "\ud835\udea4", "\ud835\ude28\u0306", "\ud835\ude36\u0308",
        "\ud835\ude22\u030a", "\ud835\ude2f\u0303", "\ud835\ude24\u0327", "\ud835\ude26\u0308",
        "\ud835\ude34\u0327", "\ud835\ude30\u0308", "\ud835\ude22\u0308")
    override val shiftedLetters: Array<CharSequence> = arrayOf(
        "\ud835\ude08", "\ud835\ude09", "\ud835\ude0a", "\ud835\ude0b", "\ud835\ude0c",
        "\ud835\ude0d", "\ud835\ude0e", "\ud835\ude0f", "\ud835\ude10", "\ud835\ude11", "\ud835\ude12",
        "\ud835\ude13", "\ud835\ude14", "\ud835\ude15", "\ud835\ude16", "\ud835\ude17", "\ud835\ude18",
        "\ud835\ude19", "\ud835\ude1a", "\ud835\ude1b", "\ud835\ude1c", "\ud835\ude1d", "\ud835\ude1e",
        "\ud835\ude1f", "\ud835\ude20", "\ud835\ude21", "\ud835\ude10", "\ud835\ude0e\u0306", "\ud835\ude1c\u0308",
        "\ud835\ude08\u030a", "\ud835\ude15\u0303", "\ud835\ude0a\u0327", "\ud835\ude0c\u0308",
        "\ud835\ude1a\u0327", "\ud835\ude16\u0308", "\ud835\ude08\u0308")

    /**
     * The inherited lookup always runs, and its result is discarded only when isTurkishDottedI is
     * true.
     */
    override fun getCharacter(key: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        val glyph = super.getCharacter(key, imeSubtype, isShifted)
        // the dotted capital I is not part of the tables
        if (isTurkishDottedI(key, imeSubtype, isShifted)) {
            return "\ud835\ude10\u0307"
        }
        return glyph
    }
}
