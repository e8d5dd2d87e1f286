/*
 * Supplies a glyph font that uses one 36-entry table for both shift states and takes every lookup
 * and layout straight from the Font defaults. Key code c yields glyphs[c - 97], or null outside
 * 97..132.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Ladybug : Font {

    /**
     * Index 26 holds the same glyph as index 8. Entries 27 to 35 add an escape to an earlier
     * glyph, for example index 27 extends index 6.
     */
    private val glyphs = arrayOf<CharSequence>(
        "\ua34f", "\ua303", "\ua3f3", "\ua037", "\ua3c2", "\ua387", "\ua045", "\ua00d",
        "\ua024", "\ua4bb", "\ua018", "\ua492", "\ua3ad", "\ua224", "\ua0a6", "\u1598", "\ua1b0", "\ua2ea",
        "\ua31a", "\ua4c4", "\ua00e", "\ua4a6", "\ua150", "\ua267", "\ua329", "\ua074", "\ua024", "\ua045\u0306",
        "\ua00e\u0308", "\ua34f\u030a", "\ua224\u0303", "\ua3f3\u0327", "\ua3c2\u0308", "\ua31a\u0327",
        "\ua0a6\u0308", "\ua34f\u0308"
    )

    override val id = "Ladybug"

    override val displayName = "\ua492\ua34f\ua037\ua329\ua303\ua00e\ua045"

    override val upperCase: Array<CharSequence> get() = glyphs

    override val lowerCase: Array<CharSequence> get() = glyphs

    override val spacing = 0.0f

    override val widthScale = 1.0f

    override val heightScale = 1.0f

    override val isRightToLeft = false

    override val isAlphabetic = false

    /**
     * Plain delegation, so there is no Turkish substitution; uppercase i gives index 8 just like
     * lowercase.
     */
    override fun getCharacter(code: Int, subtype: ImeSubtype, isUpper: Boolean): CharSequence? =
        super.getCharacter(code, subtype, isUpper)

    override fun getLayoutResId(subtype: ImeSubtype): Int = super.getLayoutResId(subtype)
}
