package com.gardazo.fonts.keyboard.font.fonts

class SquaresFilled : Font {
    override val id: String = "SquaresFilled"
    override val displayName: String = "\uD83C\uDD82\uD83C\uDD80\uD83C\uDD84\uD83C\uDD70\uFE0E\uD83C\uDD81\uD83C\uDD74\uD83C\uDD82"
    override val letters = arrayOf<CharSequence>(
        "\uD83C\uDD70\uFE0E", "\uD83C\uDD71\uFE0E", "\uD83C\uDD72\uFE0E", "\uD83C\uDD73\uFE0E", "\uD83C\uDD74\uFE0E", "\uD83C\uDD75\uFE0E", "\uD83C\uDD76\uFE0E",
        "\uD83C\uDD77\uFE0E", "\uD83C\uDD78\uFE0E", "\uD83C\uDD79\uFE0E", "\uD83C\uDD7A\uFE0E", "\uD83C\uDD7B\uFE0E", "\uD83C\uDD7C\uFE0E", "\uD83C\uDD7D\uFE0E",
        "\uD83C\uDD7E\uFE0E", "\uD83C\uDD7F\uFE0E", "\uD83C\uDD80\uFE0E", "\uD83C\uDD81\uFE0E", "\uD83C\uDD82\uFE0E", "\uD83C\uDD83\uFE0E", "\uD83C\uDD84\uFE0E",
        "\uD83C\uDD85\uFE0E", "\uD83C\uDD86\uFE0E", "\uD83C\uDD87\uFE0E", "\uD83C\uDD88\uFE0E", "\uD83C\uDD89\uFE0E"
    )
    /**
     * Refers to the same array object as letters, not a copy, so any edit to letters also changes
     * the shifted output.
     */
    override val shiftedLetters = letters
    override val letterSpacing: Float = 0f
    override val isCaseSensitive: Boolean = false
    override val isExperimental: Boolean = false
    override val textScale: Float = 1f
    override val sizeScale: Float = 1f
}
