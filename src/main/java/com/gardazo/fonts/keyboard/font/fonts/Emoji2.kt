/*
 * Supplies a second 29-entry symbol set on the same R.xml.emoij_keyboard_layout resource as Emoji
 * for every subtype, with identical unshifted and shifted arrays and the same 0.95f textScale.
 */
package com.gardazo.fonts.keyboard.font.fonts

import com.gardazo.fonts.R
import ime.ImeSubtype

class Emoji2 : EmojiFont {
    override fun getLayoutResId(imeSubtype: ImeSubtype) = R.xml.emoij_keyboard_layout

    override val id: String = "Emoji2"
    override val displayName: String = "\u2730\ud804\udc4d\u2606\u263c\ufe0e\u2605"
    override val letters: Array<CharSequence>
        get() = emojiGlyphs
    override val shiftedLetters: Array<CharSequence>
        get() = emojiGlyphAliases
    val emojiGlyphs: Array<CharSequence> = arrayOf(
        "\u2605",
        "\u2730",
        "\u272f",
        "\u2606",
        "\u2729",
        "\u2735",
        "\u0f06",
        "\u0f04",
        "\u07f7",
        "\ud81a\uddb9",
        "\u2622\ufe0e\ufe0e",
        "\u263c\ufe0e",
        "\u1bfd",
        "\u272b",
        "\u06de",
        "\ud81a\udcd4",
        "\u235f",
        "\ud81a\udcd8",
        "\u2626\ufe0e",
        "\ua66c",
        "\u2740",
        "\u2744\ufe0e",
        "\u2741",
        "\u1bfe",
        "\u272a",
        "\u2042",
        "\ud804\udc4d",
        "\u1aa5",
        "\ud81a\uddf7",
    )
    /**
     * Aliases emojiGlyphs, so shift types the same symbol.
     */
    val emojiGlyphAliases = emojiGlyphs
    override val isCaseSensitive = false
    override val isExperimental = false
    override val letterSpacing = 0.0f
    override val textScale = 0.95f
    override val sizeScale = 1.0f
}
