/*
 * Maps the 26 basic Latin letters to single modifier-letter characters, with no Turkish extras and
 * no getCharacter or layout override.
 */
package com.gardazo.fonts.legacy.font

class Tiny : Font {
    override val id: String = "Tiny"

    override val spacing: Float = 0f

    override val isAlphabetic = true
    override val isRightToLeft = false
    override val widthScale = 1f
    override val heightScale = 1f
    override val displayName = "\u1D57\u2071\u207F\u02B8"

    /**
     * Holds one escape per letter, a through z at indexes 0–25. upperCase refers to this same
     * array instance, so changing an element here changes both cases.
     */
    override val lowerCase: Array<CharSequence> = arrayOf(
        "\u1D43",
        "\u1D47",
        "\u1D9C",
        "\u1D48",
        "\u1D49",
        "\u1DA0",
        "\u1D4D",
        "\u02B0",
        "\u2071",
        "\u02B2",
        "\u1D4F",
        "\u02E1",
        "\u1D50",
        "\u207F",
        "\u1D52",
        "\u1D56",
        "\u1D60",
        "\u02B3",
        "\u02E2",
        "\u1D57",
        "\u1D58",
        "\u1D5B",
        "\u02B7",
        "\u02E3",
        "\u02B8",
        "\u1DBB"
    )

    // Superscript letters have no capital forms, so both cases share one set
    override val upperCase: Array<CharSequence> = lowerCase

}
