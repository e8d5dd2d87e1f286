/*
 * Provides a second 29-symbol set, identical for both cases, on the shared emoji layout with the
 * shared 0.95f value.
 */
package com.gardazo.fonts.font

import com.gardazo.fonts.R

class Emoji2 : EmojiFont {

    /**
     * Most entries are one UTF-16 unit with no selector. Five are surrogate pairs, and four carry
     * U+FE0E, one of them twice.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\u2605",
            "\u2730",
            "\u272f",
            "\u2606",
            "\u2729",
            "\u2735",
            "\u0f06",
            "\u0f04",
            "\u07f7",
            "\uD81A\uDDB9",
            "\u2622\ufe0e\ufe0e",
            "\u263c\ufe0e",
            "\u1bfd",
            "\u272b",
            "\u06de",
            "\uD81A\uDCD4",
            "\u235f",
            "\uD81A\uDCD8",
            "\u2626\ufe0e",
            "\ua66c",
            "\u2740",
            "\u2744\ufe0e",
            "\u2741",
            "\u1bfe",
            "\u272a",
            "\u2042",
            "\uD804\uDC4D",
            "\u1aa5",
            "\uD81A\uDDF7"
        )
    override val uppercase: Array<CharSequence>
        get() = lowercase
    /**
     * Strings together five entries from the array above, at indices 1, 26, 3, 11 and 0.
     */
    override val displayName: String = "\u2730" +
            "\uD804\uDC4D" +
            "\u2606" +
            "\u263c\ufe0e" +
            "\u2605"

    override val layout: Int = R.xml.emoij_keyboard_layout
    override val sizeFactorKeys: Float = 0.95f
}
