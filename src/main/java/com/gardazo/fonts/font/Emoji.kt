/*
 * Defines a symbol keyboard of 29 strings shared by both cases. Through EmojiFont it also supplies
 * an XML layout resource and a key size value.
 */
package com.gardazo.fonts.font

import com.gardazo.fonts.R

class Emoji : EmojiFont {
    /**
     * Entries differ in UTF-16 length: some are surrogate pairs and some carry one or two U+FE0E
     * selectors. Treat each entry as a whole string, never as a single char.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\u2764\ufe0e",
            "\u2763\ufe0e",
            "\u263e\ufe0e",
            "\u263d\ufe0e",
            "\u266b\ufe0e",
            "\uD80C\uDCB8",
            "\uD80C\uDCBA",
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
            "\uD80C\uDD89\ufe0e",
            "\u232b",
            "\uD80C\uDC79",
            "\uD80C\uDC80"
        )
    override val uppercase: Array<CharSequence>
        get() = lowercase
    override val displayName: String = "\u2661" +
            "\ufe0e" +
            "\u2665" +
            "\ufe0e" +
            "\u2639" +
            "\ufe0e" +
            "\uD80C\uDD89" +
            "\u30b7" +
            "\ufe0e"

    /**
     * All four emoji fonts shown here point at this same layout resource and use 0.95f.
     */
    override val layout: Int = R.xml.emoij_keyboard_layout
    override val sizeFactorKeys: Float = 0.95f
}
