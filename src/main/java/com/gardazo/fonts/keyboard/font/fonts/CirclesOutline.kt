package com.gardazo.fonts.keyboard.font.fonts

class CirclesOutline : Font {
    override val id: String = "CirclesOutline"

    override val letters: Array<CharSequence>
        get() = glyphs
    override val shiftedLetters: Array<CharSequence>
        get() = glyphAliases

    override val isCaseSensitive = false
    override val isExperimental = false
    override val letterSpacing = 0.0f
    override val textScale = 1.0f
    override val sizeScale = 1.0f

    override val displayName: String = "\u24b8\u24be\u24c7\u24b8\u24c1\u24ba\u24c8"
    val glyphs: Array<CharSequence> = arrayOf(
        "\u24b6\ufe0e",
        "\u24b7\ufe0e",
        "\u24b8\ufe0e",
        "\u24b9\ufe0e",
        "\u24ba\ufe0e",
        "\u24bb\ufe0e",
        "\u24bc\ufe0e",
        "\u24bd\ufe0e",
        "\u24be\ufe0e",
        "\u24bf\ufe0e",
        "\u24c0\ufe0e",
        "\u24c1\ufe0e",
        "\u24c2\ufe0e",
        "\u24c3\ufe0e",
        "\u24c4\ufe0e",
        "\u24c5\ufe0e",
        "\u24c6\ufe0e",
        "\u24c7\ufe0e",
        "\u24c8\ufe0e",
        "\u24c9\ufe0e",
        "\u24ca\ufe0e",
        "\u24cb\ufe0e",
        "\u24cc\ufe0e",
        "\u24cd\ufe0e",
        "\u24ce\ufe0e",
        "\u24cf\ufe0e",
    )

    /**
     * Aliases glyphs by reference, so writing to either array changes both; it must follow glyphs
     * to see an initialized value.
     */
    val glyphAliases = glyphs
}
