/*
 * Defines a 36-slot set, the same length as Clouds' tables, where each key types a short fixed
 * string with no trailing suffix, and shift reuses the same array even though isCaseSensitive is
 * true.
 */
package com.gardazo.fonts.keyboard.font.fonts

class Comic : Font {
    override val id: String = "Comic"
    override val letters: Array<CharSequence>
        get() = glyphs
    override val shiftedLetters: Array<CharSequence>
        get() = glyphAliases

    override val displayName: String = "\u1455O\u15f0I\u1455"
    override val isCaseSensitive = true
    override val isExperimental = false
    override val letterSpacing = 0.0f
    override val textScale = 1.0f
    override val sizeScale = 1.0f
    val glyphs: Array<CharSequence> = arrayOf(
        "\u15e9",
        "\u15f7",
        "\u1455",
        "\u15ea",
        "\u15f4",
        "\u15b4",
        "\u161c",
        "\u157c",
        "I",
        "\u148d",
        "K",
        "\u14aa",
        "\u15f0",
        "\u144e",
        "O",
        "\u146d",
        "\u146b",
        "\u1587",
        "\u054f",
        "T",
        "\u144c",
        "\u142f",
        "\u15ef",
        "\u166d",
        "Y",
        "\u1614",
        "I",
        "\u161c\u0306",
        "\u144c\u0308",
        "\u15e9\u030a",
        "\u144e\u0303",
        "\u1455\u0327",
        "\u15f4\u0308",
        "\u1515\u0327",
        "O\u0308",
        "\u15e9\u0308",
    )
    /**
     * Shares glyphs by reference and depends on being declared after it.
     */
    val glyphAliases = glyphs
}
