package com.gardazo.fonts.legacy.font

class SquaresFilled : Font {
    override val lowerCaseGlyphs: Array<CharSequence> = arrayOf(
        "\uD83C\uDD70\uFE0E",    // Negative Squared Latin Capital Letter A
        "\uD83C\uDD71\uFE0E",    // Negative Squared Latin Capital Letter B
        "\uD83C\uDD72\uFE0E",    // Negative Squared Latin Capital Letter C
        "\uD83C\uDD73\uFE0E",    // Negative Squared Latin Capital Letter D
        "\uD83C\uDD74\uFE0E",    // Negative Squared Latin Capital Letter E
        "\uD83C\uDD75\uFE0E",    // Negative Squared Latin Capital Letter F
        "\uD83C\uDD76\uFE0E",    // Negative Squared Latin Capital Letter G
        "\uD83C\uDD77\uFE0E",    // Negative Squared Latin Capital Letter H
        "\uD83C\uDD78\uFE0E",    // Negative Squared Latin Capital Letter I
        "\uD83C\uDD79\uFE0E",    // Negative Squared Latin Capital Letter J
        "\uD83C\uDD7A\uFE0E",    // Negative Squared Latin Capital Letter K
        "\uD83C\uDD7B\uFE0E",    // Negative Squared Latin Capital Letter L
        "\uD83C\uDD7C\uFE0E",    // Negative Squared Latin Capital Letter M
        "\uD83C\uDD7D\uFE0E",    // Negative Squared Latin Capital Letter N
        "\uD83C\uDD7E\uFE0E",    // Negative Squared Latin Capital Letter O
        "\uD83C\uDD7F\uFE0E",    // Negative Squared Latin Capital Letter P
        "\uD83C\uDD80\uFE0E",    // Negative Squared Latin Capital Letter Q
        "\uD83C\uDD81\uFE0E",    // Negative Squared Latin Capital Letter R
        "\uD83C\uDD82\uFE0E",    // Negative Squared Latin Capital Letter S
        "\uD83C\uDD83\uFE0E",    // Negative Squared Latin Capital Letter T
        "\uD83C\uDD84\uFE0E",    // Negative Squared Latin Capital Letter U
        "\uD83C\uDD85\uFE0E",    // Negative Squared Latin Capital Letter V
        "\uD83C\uDD86\uFE0E",    // Negative Squared Latin Capital Letter W
        "\uD83C\uDD87\uFE0E",    // Negative Squared Latin Capital Letter X
        "\uD83C\uDD88\uFE0E",    // Negative Squared Latin Capital Letter Y
        "\uD83C\uDD89\uFE0E"     // Negative Squared Latin Capital Letter Z
    )

    /**
     * This shares the array instance with lowerCaseGlyphs, so a change to one changes both. It
     * must stay declared after lowerCaseGlyphs, which it reads during construction.
     */
    override val upperCaseGlyphs: Array<CharSequence> = lowerCaseGlyphs

    override val fontId: String = "SquaresFilled"
    override val displayName: String = "\uD83C\uDD82\uD83C\uDD80\uD83C\uDD84\uD83C\uDD70\uFE0E\uD83C\uDD81\uD83C\uDD74\uD83C\uDD82" // SQUARES
    override val heightScale: Float = 1.0f
    override val widthScale: Float = 1.0f
    override val spacing: Float = 0f
    override val isAlphabetic: Boolean = false
    override val isRightToLeft: Boolean = false
}
