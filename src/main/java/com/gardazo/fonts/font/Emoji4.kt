/*
 * Provides a fourth 29-symbol set, identical for both cases, on the shared emoji layout with the
 * shared 0.95f value.
 */
package com.gardazo.fonts.font

import com.gardazo.fonts.R

class Emoji4 : EmojiFont {

    /**
     * Seven entries repeat U+FE0E three times. Each entry's string length includes every repeated
     * selector, so any code comparing these strings must match the repeats exactly.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\u262f\ufe0e",
            "\u2672\ufe0e\ufe0e\ufe0e",
            "\uD808\uDEB9\ufe0e\ufe0e\ufe0e",
            "\u1D25\ufe0e\ufe0e\ufe0e",
            "\u266a",
            "\u27aa",
            "\u2328\ufe0e",
            "\u2667\ufe0e\ufe0e\ufe0e",
            "\u2618\ufe0e",
            "\u2601\ufe0e",
            "\u270c\ufe0e",
            "\u261c\ufe0e\ufe0e\ufe0e",
            "\u261d\ufe0e",
            "\u261e\ufe0e\ufe0e\ufe0e",
            "\u261f\ufe0e\ufe0e\ufe0e",
            "\u270d\ufe0e",
            "\u2615\ufe0e",
            "\uD80C\uDDFD",
            "\u2708\ufe0e",
            "\u262e\ufe0e",
            "\u2603\ufe0e",
            "\ua9c1",
            "\ua9c2",
            "\u2602\ufe0e",
            "\u2614\ufe0e",
            "\u26a0\ufe0e",
            "\uD81A\uDC0C",
            "\ua565",
            "\uD81A\uDE06"
        )
    override val uppercase: Array<CharSequence>
        get() = lowercase
    /**
     * Builds the name from entries 0, 19, 25, 20 and 10. Entries 19 and 25 appear here with two
     * selectors where the array has one.
     */
    override val displayName: String = "\u262f\ufe0e" +
            "\u262e\ufe0e\ufe0e" +
            "\u26a0\ufe0e\ufe0e" +
            "\u2603\ufe0e" +
            "\u270c\ufe0e"

    override val layout: Int = R.xml.emoij_keyboard_layout
    override val sizeFactorKeys: Float = 0.95f
}
