/*
 * Supplies an emoji font whose keys write whole faces instead of letters. Through EmojiFont,
 * letter counts key codes from 1001, reads only lowercase and turns the popup off. This font also
 * shrinks key text slightly and uses its own XML layout instead of the default QWERTY one.
 */
package com.gardazo.fonts.font

import com.gardazo.fonts.R

class Kaomoji : EmojiFont {
    /**
     * Holds 23 entries, so through EmojiFont key codes 1001 to 1023 give a face and any other code
     * gives null. For example, 1008 reads index 7.
     */
    override val lowercase: Array<CharSequence>
        get() = arrayOf(
            "\u0295\u2022\u1d25\u2022\u0294",
            "\u0e05^\u2022\ufecc\u2022^\u0e05",
            "\u0295 \u2022\u0301\u0608\u2022\u0300 \u208e",
            "\u25bc\u30fb\u1d25\u30fb\u25bc",
            "| (\u2022 \u25e1\u2022)|",
            "(\u274d\u1d25\u274d\u028b)",
            "(\u0e07'\u0300-'\u0301)\u0e07",
            "\u00af\\_(\u30c4)_/\u00af",
            "(\u261e \u0361\u00b0 \u035c\u0296 \u0361\u00b0)\u261e",
            "(\u2022\u0300\u1d17\u2022\u0301)\u0648",
            "\u256d\u2229\u256e(\u0ca0_\u0ca0)\u256d\u2229\u256e",
            "\u1555( \u141b )\u1557",
            "\u2661\u00b4\uff65\u1d17\uff65`\u2661",
            "( \u02d8 \u00b3\u02d8)\u2665\ufe0e",
            "\u0f3c \u3064 \u25d5\u25e1\u25d5 \u0f3d\u3064",
            "(\u3064 .\u2022\u0301 _\u0296 \u2022\u0300.)\u3064",
            "(\u2283\uff61\u2022\u0301\u203f\u2022\u0300\uff61)\u2283",
            "(\u25cf\u2019\u25e1\u2019\u25cf)\uff89",
            "( \u0361\u00b0 \u035c\u0296 \u0361\u00b0)",
            "( \u0360\u00b0 \u035f\u0296 \u0361\u00b0)",
            "(\u15d2\u15e3\u15d5)\u055e",
            "\u0ca0_\u0ca0",
            "(;\u00b4\u0f0e\u0eb6\u0679\u0f0e\u0eb6`)",
        )

    /**
     * Returns the lowercase array, so the shift state never changes a key's output.
     */
    override val uppercase: Array<CharSequence>
        get() = lowercase

    override val displayName: String
        get() = "\u0295\u2022\u1d25\u2022\u0294 (\u0e07'\u0300-'\u0301)\u0e07"

    /**
     * Unlike the getters around it, this is a stored value. It scales key text to 95% of Font's
     * default of 1.
     */
    override val sizeFactorKeys: Float = 0.95f
    override val layout: Int
        get() = R.xml.kaomoji_keyboard_layout


}
