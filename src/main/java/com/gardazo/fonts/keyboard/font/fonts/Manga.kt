/*
 * Defines a font as one 36-glyph table used for both shift states, with character lookup and
 * layout selection inherited from Font unchanged.
 */
package com.gardazo.fonts.keyboard.font.fonts

class Manga : Font {
    override val id: String = "Manga"
    override val displayName: String = "\u722a\u5342\u51e0\u161c\u5342"
    override val isCaseSensitive: Boolean = true
    override val isExperimental: Boolean = false
    override val letterSpacing: Float = 0.0f
    override val textScale: Float = 1.0f
    override val sizeScale: Float = 1.0f
    /**
     * Entry 26 repeats entry 8's "|", and entries 27 to 35 are base glyphs 6, 20, 0, 13, 2, 4, 18,
     * 14 and 0, each with one added mark escape.
     */
    override val letters: Array<CharSequence> = arrayOf(
        "\u5342", "\u4e43", "\u531a", "\u15ea", "\u4e47", "\u5343", "\u161c", "\u5344",
        "|", "\uff8c", "\u049c", "\u3125", "\u722a", "\u51e0", "\u3116", "\u5369", "\u04a8", "\u5c3a", "\u4e02",
        "\u3112", "\u3129", "\u142f", "\u5c71", "\u4e42", "\u311a", "\u4e59", "|", "\u161c\u0306", "\u3129\u0308",
        "\u5342\u030a", "\u51e0\u0303", "\u531a\u0327", "\u4e47\u0308", "\u4e02\u0327", "\u3116\u0308",
        "\u5342\u0308")
    /**
     * Shares the letters array, so shift never changes the output, and a change to one array shows
     * in both.
     */
    override val shiftedLetters: Array<CharSequence> = letters
}
