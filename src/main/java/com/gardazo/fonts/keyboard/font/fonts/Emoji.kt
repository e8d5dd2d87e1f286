/*
 * Supplies a 29-entry symbol set that uses R.xml.emoij_keyboard_layout whatever the subtype, with
 * shift mapping to the same array. Its textScale of 0.95f is below the 1.0f used by the letter
 * sets in these files.
 */
package com.gardazo.fonts.keyboard.font.fonts

import com.gardazo.fonts.R
import ime.ImeSubtype

class Emoji : EmojiFont {
    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return R.xml.emoij_keyboard_layout
    }

    override val id: String = "Emoji"
    override val displayName: String = "\u2661\ufe0e\u2665\ufe0e\u2639\ufe0e\ud80c\udd89\u30b7\ufe0e"
    override val letters: Array<CharSequence>
        get() = emojiGlyphs
    override val shiftedLetters: Array<CharSequence>
        get() = emojiGlyphAliases
    val emojiGlyphs: Array<CharSequence> = arrayOf(
        "\u2764\ufe0e",
        "\u2763\ufe0e",
        "\u263e\ufe0e",
        "\u263d\ufe0e",
        "\u266b\ufe0e",
        "\ud83d\udf6e\ufe0e\ufe0e\ufe0e\ufe0e\ufe0e\ufe0e\ufe0e",
        "\u273f\ufe0e",
        "\u30b7\ufe0e",
        "\u32db\ufe0e",
        "\u062a\ufe0e",
        "\u2661\ufe0e",
        "\u2665\ufe0e",
        "\u2765\ufe0e",
        "\u0c0c\ufe0e",
        "\uaa04\ufe0e",
        "\u2766\ufe0e",
        "\u2600\ufe0e\ufe0e",
        "\u2639\ufe0e",
        "\u263b\ufe0e",
        "\u263a\ufe0e\ufe0e",
        "\u2620\ufe0e\ufe0e",
        "\u0f12\ufe0e",
        "\u271e\ufe0e",
        "\u2714\ufe0e",
        "\u260f\ufe0e",
        "\ud80c\udd89\ufe0e",
        "\u232b",
        "\ud80c\udc79",
        "\ud80c\udc80",
    )
    /**
     * Same array object as emojiGlyphs; must stay declared after it.
     */
    val emojiGlyphAliases = emojiGlyphs
    override val isCaseSensitive = false
    override val isExperimental = false
    override val letterSpacing = 0.0f
    override val textScale = 0.95f
    override val sizeScale = 1.0f
}
