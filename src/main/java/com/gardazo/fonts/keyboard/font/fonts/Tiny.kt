/*
 * Gives a Font one 26-entry table of superscript letters, a through z, and returns that same table
 * as both letters and shiftedLetters, so shifted and unshifted keys produce the same characters.
 */
package com.gardazo.fonts.keyboard.font.fonts

class Tiny : Font {
    override val id: String
        get() = "Tiny"

    override val displayName: String
        get() = "ᵗⁱⁿʸ"

    override val isCaseSensitive: Boolean
        get() = true

    val superscripts: Array<CharSequence> =
        arrayOf(
            "ᵃ",
            "ᵇ",
            "ᶜ",
            "ᵈ",
            "ᵉ",
            "ᶠ",
            "ᵍ",
            "ʰ",
            "ⁱ",
            "ʲ",
            "ᵏ",
            "ˡ",
            "ᵐ",
            "ⁿ",
            "ᵒ",
            "ᵖ",
            "ᵠ",
            "ʳ",
            "ˢ",
            "ᵗ",
            "ᵘ",
            "ᵛ",
            "ʷ",
            "ˣ",
            "ʸ",
            "ᶻ",
        )

    /**
     * This names the same array object as superscripts, not a copy, so changing an element through
     * either name changes both tables.
     */
    private val superscriptsAlias = superscripts

    override val letters: Array<CharSequence>
        get() = superscripts

    override val shiftedLetters: Array<CharSequence>
        get() = superscriptsAlias
}
