/*
 * Supplies a Font that swaps letters for turned look-alike characters and reports itself as
 * right-to-left and non-alphabetic. Upper and lower case both return the same array, so case is
 * lost in the output.
 */
package com.gardazo.fonts.legacy.font

class UpsideDown : Font {
    override val spacing: Float
        get() = 0.0f

    override val isAlphabetic: Boolean
        get() = false

    override val isRightToLeft: Boolean
        get() = true

    override val widthScale: Float
        get() = 1f

    override val heightScale: Float
        get() = 1f

    override val lowerCase: Array<CharSequence>
        get() = upsideDownCharacters

    override val upperCase: Array<CharSequence>
        get() = sharedCharacters

    override val displayName: String
        get() = "u\u028dop \u01ddp\u1d09sdn"

    override val fontId: String
        get() = "UpsideDown"

    /**
     * The first 26 entries follow a to z order (index 0 is a, index 25 is z). The remaining 10 are
     * base glyphs with added combining marks.
     */
    private val upsideDownCharacters = arrayOf<CharSequence>(
        "ɐ",
        "q",
        "ɔ",
        "p",
        "ǝ",
        "ɟ",
        "ƃ",
        "ɥ",
        "ᴉ",
        "ɾ",
        "ʞ",
        "l",
        "ɯ",
        "u",
        "o",
        "d",
        "b",
        "ɹ",
        "s",
        "ʇ",
        "n",
        "ʌ",
        "ʍ",
        "x",
        "ʎ",
        "z",
        "ı",
        "ƃ̆",
        "n̤",
        "ɐ̥",
        "n̰",
        "ɔ͑",
        "ǝ̤",
        "s\u0327",
        "o̤",
        "ɐ̤"
    )

    /**
     * This points to the same array instance and is not a copy. It works only because
     * upsideDownCharacters is declared above it. Moving this line higher would read the field
     * before it is initialised and give null.
     */
    private val sharedCharacters = upsideDownCharacters
}
