/*
 * Maps letters to upside-down look-alikes from one table that serves as both letters and
 * shiftedLetters, which matches isCaseSensitive being false. The font is also marked experimental.
 */
package com.gardazo.fonts.keyboard.font.fonts

class UpsideDown : Font {
    override val id: String
        get() = "UpsideDown"
    override val displayName: String
        get() = "uʍop ǝpᴉsdn"
    override val isExperimental: Boolean
        get() = true
    override val isCaseSensitive: Boolean
        get() = false

    /**
     * The first 26 entries follow a to z, and the last ten follow the same order as Underline's
     * extra letters, starting with ı.
     */
    private val upsideDownCharacters: Array<CharSequence> = arrayOf(
        "ɐ", "q", "ɔ", "p", "ǝ", "ɟ", "ƃ", "ɥ", "ᴉ", "ɾ", "ʞ", "l", "ɯ", "u", "o", "d", "b",
        "ɹ", "s", "ʇ", "n", "ʌ", "ʍ", "x", "ʎ", "z", "ı", "ƃ̆", "n̤", "ɐ̥", "n̰", "ɔ͑", "ǝ̤",
        "ş", "o̤", "ɐ̤"
    )
    override val letters: Array<CharSequence>
        get() = upsideDownCharacters
    override val shiftedLetters: Array<CharSequence>
        get() = upsideDownCharacters
}
