/*
 * Supplies a 26-entry glyph table to the Font interface, with one supplementary-plane character
 * per entry written as a surrogate pair. Unlike the filled variant, no selector follows each
 * character. Shifted and unshifted lookups share one table.
 */
package com.gardazo.fonts.keyboard.font.fonts

class SquaresOutline : Font {
    override val id: String = "SquaresOutline"
    override val displayName: String = "\uD83C\uDD42\uD83C\uDD40\uD83C\uDD44\uD83C\uDD30\uD83C\uDD41\uD83C\uDD34\uD83C\uDD42"
    override val letters = arrayOf<CharSequence>(
        "\uD83C\uDD30", "\uD83C\uDD31", "\uD83C\uDD32", "\uD83C\uDD33", "\uD83C\uDD34", "\uD83C\uDD35", "\uD83C\uDD36",
        "\uD83C\uDD37", "\uD83C\uDD38", "\uD83C\uDD39", "\uD83C\uDD3A", "\uD83C\uDD3B", "\uD83C\uDD3C", "\uD83C\uDD3D",
        "\uD83C\uDD3E", "\uD83C\uDD3F", "\uD83C\uDD40", "\uD83C\uDD41", "\uD83C\uDD42", "\uD83C\uDD43", "\uD83C\uDD44", "\uD83C\uDD45", "\uD83C\uDD46", "\uD83C\uDD47", "\uD83C\uDD48", "\uD83C\uDD49"
    )
    /**
     * Uses the same array reference as letters, which agrees with isCaseSensitive being false.
     */
    override val shiftedLetters = letters
    override val letterSpacing: Float = 0f
    override val isCaseSensitive: Boolean = false
    override val isExperimental: Boolean = false
    override val textScale: Float = 1f
    override val sizeScale: Float = 1f
}
