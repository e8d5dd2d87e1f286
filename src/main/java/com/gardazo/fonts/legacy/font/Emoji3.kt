/*
 * Supplies a third 29-entry symbol table for the shared emoji layout, made up largely of
 * supplementary code points written as surrogate pairs. Lookup goes through
 * EmojiFont.getSymbolByCode using lowerCase only, so the aliased upperCase never affects what a
 * key types.
 */
package com.gardazo.fonts.legacy.font

import com.gardazo.fonts.R

import ime.ImeSubtype

class Emoji3 : EmojiFont {

    /**
     * Entries are whole CharSequences of one or two chars, so each key emits a complete code point
     * rather than a lone surrogate.
     */
    private val symbols = arrayOf<CharSequence>("\uD80C\uDD53", "\uD80C\uDD99", "\u2408", "\uD800\uDC83", "\uD800\uDC82", "\uD80C\uDC2C", "\uD80C\uDD88", "\uD80C\uDCD7", "\uD80C\uDCF1", "\uD80C\uDC21", "\uD80C\uDD77", "\uD80C\uDD8F", "\uD80C\uDCF0", "\uD80C\uDD01", "\uD80C\uDCE0", "\uD80C\uDD7F", "\uD80C\uDCDF", "\uD80C\uDCBB", "\u2654\uFE0E", "\u2655\uFE0E", "\uD80C\uDC3F", "\uD80C\uDC10", "\uD80C\uDC89", "\u26A3\uFE0E", "\u26A2\uFE0E", "\u26A3\uFE0E", "\u26A5\uFE0E", "\u26A4\uFE0E", "\uD80C\uDD70")

    private val uppercaseSymbols = symbols

    override val lowerCase: Array<CharSequence>
        get() = symbols

    override val spacing: Float
        get() = 0f

    override val isAlphabetic: Boolean
        get() = false

    override val isRightToLeft: Boolean
        get() = false

    override val widthScale: Float
        get() = 0.95f

    override val heightScale: Float
        get() = 1f

    override val upperCase: Array<CharSequence>
        get() = uppercaseSymbols

    /**
     * Uses entries 19 (without its U+FE0E), 0, 4, 9 and 8.
     */
    override val displayName: String
        get() = "\u2655\uD80C\uDD53\uD800\uDC82\uD80C\uDC21\uD80C\uDCF1"

    override val name: String
        get() = super.name

    override val id: String
        get() = "Emoji3"

    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return R.xml.emoij_keyboard_layout
    }

    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        return getSymbolByCode(code, imeSubtype)
    }

}
