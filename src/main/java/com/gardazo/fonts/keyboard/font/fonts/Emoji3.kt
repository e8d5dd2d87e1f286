/*
 * Supplies a third 29-entry symbol set, again fixed to R.xml.emoij_keyboard_layout for every
 * subtype, with shift reusing the unshifted array and textScale 0.95f.
 */
package com.gardazo.fonts.keyboard.font.fonts

import com.gardazo.fonts.R
import ime.ImeSubtype

class Emoji3 : EmojiFont {
    override fun getLayoutResId(imeSubtype: ImeSubtype) = R.xml.emoij_keyboard_layout

    override val id: String = "Emoji3"
    override val displayName: String = "\u2655\ud80c\udd53\ud800\udc82\ud80c\udc21\ud80c\udcf1"
    override val letters: Array<CharSequence>
        get() = emojiGlyphs
    override val shiftedLetters: Array<CharSequence>
        get() = emojiGlyphAliases
    val emojiGlyphs: Array<CharSequence> = arrayOf(
        "\ud80c\udd53",
        "\ud80c\udd99",
        "\u2408",
        "\ud800\udc83",
        "\ud800\udc82",
        "\ud80c\udc2c",
        "\ud80c\udd88",
        "\ud80c\udcd7",
        "\ud80c\udcf1",
        "\ud80c\udc21",
        "\ud80c\udd77",
        "\ud80c\udd8f",
        "\ud80c\udcf0",
        "\ud80c\udd01",
        "\ud80c\udce0",
        "\ud80c\udd7f",
        "\ud80c\udcdf",
        "\ud80c\udcbb",
        "\u2654\ufe0e",
        "\u2655\ufe0e",
        "\ud80c\udc3f",
        "\ud80c\udc10",
        "\ud80c\udc89",
        "\u26a3\ufe0e",
        "\u26a2\ufe0e",
        "\u26a3\ufe0e",
        "\u26a5\ufe0e",
        "\u26a4\ufe0e",
        "\ud80c\udd70",
    )
    /**
     * Same array object as emojiGlyphs, so it must be declared after it.
     */
    val emojiGlyphAliases = emojiGlyphs
    override val isCaseSensitive = false
    override val isExperimental = false
    override val letterSpacing = 0.0f
    override val textScale = 0.95f
    override val sizeScale = 1.0f
}
