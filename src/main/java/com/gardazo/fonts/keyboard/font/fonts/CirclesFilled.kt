package com.gardazo.fonts.keyboard.font.fonts

class CirclesFilled : Font {
    override val id: String = "CirclesFilled"
    override val letters: Array<CharSequence>
        get() = glyphs
    override val shiftedLetters: Array<CharSequence>
        get() = glyphAliases

    override val isCaseSensitive = false
    override val isExperimental = false
    override val letterSpacing = 0.0f
    override val textScale = 1.0f
    override val sizeScale = 1.0f

    override val displayName: String =
        "\ud83c\udd52\ud83c\udd58\ud83c\udd61\ud83c\udd52\ud83c\udd5b\ud83c\udd54\ud83c\udd62"
    val glyphs: Array<CharSequence> = arrayOf(
        "\ud83c\udd50\ufe0e",
        "\ud83c\udd51\ufe0e",
        "\ud83c\udd52\ufe0e",
        "\ud83c\udd53\ufe0e",
        "\ud83c\udd54\ufe0e",
        "\ud83c\udd55\ufe0e",
        "\ud83c\udd56\ufe0e",
        "\ud83c\udd57\ufe0e",
        "\ud83c\udd58\ufe0e",
        "\ud83c\udd59\ufe0e",
        "\ud83c\udd5a\ufe0e",
        "\ud83c\udd5b\ufe0e",
        "\ud83c\udd5c\ufe0e",
        "\ud83c\udd5d\ufe0e",
        "\ud83c\udd5e\ufe0e",
        "\ud83c\udd5f\ufe0e",
        "\ud83c\udd60\ufe0e",
        "\ud83c\udd61\ufe0e",
        "\ud83c\udd62\ufe0e",
        "\ud83c\udd63\ufe0e",
        "\ud83c\udd64\ufe0e",
        "\ud83c\udd65\ufe0e",
        "\ud83c\udd66\ufe0e",
        "\ud83c\udd67\ufe0e",
        "\ud83c\udd68\ufe0e",
        "\ud83c\udd69\ufe0e",
    )
    /**
     * Refers to the same array object as glyphs and must stay declared after it, since properties
     * initialize in declaration order and an earlier read would see null.
     */
    val glyphAliases = glyphs
}
