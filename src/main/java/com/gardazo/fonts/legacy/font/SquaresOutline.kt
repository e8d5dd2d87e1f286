package com.gardazo.fonts.legacy.font

class SquaresOutline : Font {
    /**
     * Only capital forms exist, so one table serves both cases. Each entry is a single
     * supplementary code point stored as two chars, with no selector after it.
     */
    override val lowerCaseGlyphs: Array<CharSequence> = arrayOf(
        "\uD83C\uDD30",    // Squared Latin Capital Letter A
        "\uD83C\uDD31",    // Squared Latin Capital Letter B
        "\uD83C\uDD32",    // Squared Latin Capital Letter C
        "\uD83C\uDD33",    // Squared Latin Capital Letter D
        "\uD83C\uDD34",    // Squared Latin Capital Letter E
        "\uD83C\uDD35",    // Squared Latin Capital Letter F
        "\uD83C\uDD36",    // Squared Latin Capital Letter G
        "\uD83C\uDD37",    // Squared Latin Capital Letter H
        "\uD83C\uDD38",    // Squared Latin Capital Letter I
        "\uD83C\uDD39",    // Squared Latin Capital Letter J
        "\uD83C\uDD3A",    // Squared Latin Capital Letter K
        "\uD83C\uDD3B",    // Squared Latin Capital Letter L
        "\uD83C\uDD3C",    // Squared Latin Capital Letter M
        "\uD83C\uDD3D",    // Squared Latin Capital Letter N
        "\uD83C\uDD3E",    // Squared Latin Capital Letter O
        "\uD83C\uDD3F",    // Squared Latin Capital Letter P
        "\uD83C\uDD40",    // Squared Latin Capital Letter Q
        "\uD83C\uDD41",    // Squared Latin Capital Letter R
        "\uD83C\uDD42",    // Squared Latin Capital Letter S
        "\uD83C\uDD43",    // Squared Latin Capital Letter T
        "\uD83C\uDD44",    // Squared Latin Capital Letter U
        "\uD83C\uDD45",    // Squared Latin Capital Letter V
        "\uD83C\uDD46",    // Squared Latin Capital Letter W
        "\uD83C\uDD47",    // Squared Latin Capital Letter X
        "\uD83C\uDD48",    // Squared Latin Capital Letter Y
        "\uD83C\uDD49"     // Squared Latin Capital Letter Z
    )

    /**
     * This is the same array instance as lowerCaseGlyphs, so shifted and unshifted output are
     * identical. It must stay declared after lowerCaseGlyphs, which it reads during construction.
     */
    override val upperCaseGlyphs: Array<CharSequence> = lowerCaseGlyphs

    override val fontId: String = "SquaresOutline"
    override val displayName: String = "\uD83C\uDD42\uD83C\uDD40\uD83C\uDD44\uD83C\uDD30\uD83C\uDD41\uD83C\uDD34\uD83C\uDD42" // SQUARES
    override val heightScale: Float = 1.0f
    override val widthScale: Float = 1.0f
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = false
    override val isRightToLeft: Boolean = false
}
