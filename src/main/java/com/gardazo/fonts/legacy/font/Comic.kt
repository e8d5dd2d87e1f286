/*
 * Provides a single alphabetic table of 36 look-alike glyphs that serves both cases, mostly BMP
 * characters with some plain ASCII letters mixed in. The last 10 entries build accented forms by
 * attaching a combining mark to a base glyph. Lookup and layout are the Font defaults.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class Comic : Font {

    private val symbols =
        arrayOf<CharSequence>("\u15E9","\u15F7","\u1455","\u15EA","\u15F4","\u15B4","\u161C","\u157C","I","\u148D","K","\u14AA","\u15F0","\u144E","O","\u146D","\u146B","\u1587","\u054F","T","\u144C","\u142F","\u15EF","\u166D","Y","\u1614","I","\u161C\u0306","\u144C\u0308","\u15E9\u030A","\u144E\u0303","\u1455\u0327","\u15F4\u0308","\u1515\u0327","O\u0308","\u15E9\u0308")

    /**
     * Aliases symbols, so shift never changes the glyph even though the font reports itself as
     * alphabetic.
     */
    private val uppercaseSymbols = symbols

    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        return super.getCharacter(code, imeSubtype, isShifted)
    }

    override val lowerCase: Array<CharSequence>
        get() = symbols

    override val spacing: Float
        get() = 0f

    override val isAlphabetic: Boolean
        get() = true

    override val isRightToLeft: Boolean
        get() = false

    override val widthScale: Float
        get() = 1f

    override val heightScale: Float
        get() = 1f

    override val upperCase: Array<CharSequence>
        get() = uppercaseSymbols

    /**
     * Drawn from entries 2, 14, 12, 8 and 2.
     */
    override val displayName: String
        get() = "\u1455O\u15F0I\u1455"

    override val name: String
        get() = super.name

    override val id: String
        get() = "Comic"

    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return super.getLayoutResId(imeSubtype)
    }
}
