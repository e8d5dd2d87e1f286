/*
 * Provides a third 29-symbol set, used for both cases and drawn on the shared emoji layout with
 * the shared 0.95f key value.
 */
package com.gardazo.fonts.font

import com.gardazo.fonts.R

class Emoji3 : EmojiFont {
    /**
     * Most entries are surrogate pairs of two UTF-16 units. The single-unit ones are U+2408 and
     * the U+26xx symbols, and only the 26xx ones carry U+FE0E.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\uD80C\uDD53",
            "\uD80C\uDD99",
            "\u2408",
            "\uD800\uDC83",
            "\uD800\uDC82",
            "\uD80C\uDC2C",
            "\uD80C\uDD88",
            "\uD80C\uDCD7",
            "\uD80C\uDCF1",
            "\uD80C\uDC21",
            "\uD80C\uDD77",
            "\uD80C\uDD8F",
            "\uD80C\uDCF0",
            "\uD80C\uDD01",
            "\uD80C\uDCE0",
            "\uD80C\uDD7F",
            "\uD80C\uDCDF",
            "\uD80C\uDCBB",
            "\u2654\ufe0e",
            "\u2655\ufe0e",
            "\uD80C\uDC3F",
            "\uD80C\uDC10",
            "\uD80C\uDC89",
            "\u26a3\ufe0e",
            "\u26a2\ufe0e",
            "\u26a3\ufe0e",
            "\u26a5\ufe0e",
            "\u26a4\ufe0e",
            "\uD80C\uDD70"
        )
    override val uppercase: Array<CharSequence>
        get() = lowercase
    /**
     * Reuses entries 19, 0, 4, 9 and 8, with entry 19 written without its selector.
     */
    override val displayName: String = "\u2655" + "\uD80C\uDD53" + "\uD800\uDC82" + "\uD80C\uDC21" + "\uD80C\uDCF1"


    override val layout: Int = R.xml.emoij_keyboard_layout
    override val sizeFactorKeys: Float = 0.95f
}
