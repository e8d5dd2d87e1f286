/*
 * Defines a non-alphabetic font of 26 entries, each a single BMP code point followed by U+FE0E for
 * text presentation, and serves the same entries for shifted and unshifted keys. Lookup and layout
 * come unchanged from the Font defaults, so only the table and the fixed metrics below set it
 * apart.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

class CirclesOutline : Font {

    private val symbols = arrayOf<CharSequence>("\u24B6\uFE0E", "\u24B7\uFE0E", "\u24B8\uFE0E", "\u24B9\uFE0E", "\u24BA\uFE0E", "\u24BB\uFE0E", "\u24BC\uFE0E", "\u24BD\uFE0E", "\u24BE\uFE0E", "\u24BF\uFE0E", "\u24C0\uFE0E", "\u24C1\uFE0E", "\u24C2\uFE0E", "\u24C3\uFE0E", "\u24C4\uFE0E", "\u24C5\uFE0E", "\u24C6\uFE0E", "\u24C7\uFE0E", "\u24C8\uFE0E", "\u24C9\uFE0E", "\u24CA\uFE0E", "\u24CB\uFE0E", "\u24CC\uFE0E", "\u24CD\uFE0E", "\u24CE\uFE0E", "\u24CF\uFE0E")

    /**
     * Aliases symbols, so shifted and unshifted lookups read the same array.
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
        get() = false

    override val isRightToLeft: Boolean
        get() = false

    override val widthScale: Float
        get() = 1f

    override val heightScale: Float
        get() = 1f

    override val upperCase: Array<CharSequence>
        get() = uppercaseSymbols

    /**
     * Built from table entries 2, 8, 17, 2, 11, 4 and 18, each without its U+FE0E selector.
     */
    override val displayName: String
        get() = "\u24B8\u24BE\u24C7\u24B8\u24C1\u24BA\u24C8"

    override val name: String
        get() = super.name

    override val id: String
        get() = "CirclesOutline"

    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return super.getLayoutResId(imeSubtype)
    }
}
