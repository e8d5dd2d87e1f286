/*
 * Provides a fourth 29-entry table for the emoji keyboard layout, in which several entries carry
 * U+FE0E more than once and a few are surrogate pairs. Key codes map to entries by position
 * through EmojiFont.getSymbolByCode, and neither the subtype nor the shift flag changes the
 * result.
 */
package com.gardazo.fonts.legacy.font

import com.gardazo.fonts.R

import ime.ImeSubtype

class Emoji4 : EmojiFont {

    /**
     * Entry lengths range from one to five chars, so callers receive a CharSequence, not a single
     * Char; key code 1003 returns the surrogate pair at index 2 together with its three selectors.
     */
    private val symbols = arrayOf<CharSequence>("\u262F\uFE0E", "\u2672\uFE0E\uFE0E\uFE0E", "\uD808\uDEB9\uFE0E\uFE0E\uFE0E", "\u1D25\uFE0E\uFE0E\uFE0E", "\u266A", "\u27AA", "\u2328\uFE0E", "\u2667\uFE0E\uFE0E\uFE0E", "\u2618\uFE0E", "\u2601\uFE0E", "\u270C\uFE0E", "\u261C\uFE0E\uFE0E\uFE0E", "\u261D\uFE0E", "\u261E\uFE0E\uFE0E\uFE0E", "\u261F\uFE0E\uFE0E\uFE0E", "\u270D\uFE0E", "\u2615\uFE0E", "\uD80C\uDDFD", "\u2708\uFE0E", "\u262E\uFE0E", "\u2603\uFE0E", "\uA9C1", "\uA9C2", "\u2602\uFE0E", "\u2614\uFE0E", "\u26A0\uFE0E", "\uD81A\uDC0C", "\uA565", "\uD81A\uDE06")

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
     * Uses entries 0, 19, 25, 20 and 10, with entry 25 written with one more U+FE0E.
     */
    override val displayName: String
        get() = "\u262F\uFE0E\u262E\uFE0E\uFE0E\u26A0\uFE0E\uFE0E\u2603\uFE0E\u270C\uFE0E"

    override val name: String
        get() = super.name

    override val id: String
        get() = "Emoji4"

    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return R.xml.emoij_keyboard_layout
    }

    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        return getSymbolByCode(code, imeSubtype)
    }

}
