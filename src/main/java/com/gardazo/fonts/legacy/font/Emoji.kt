/*
 * Offers 29 symbols, most followed by U+FE0E for text presentation, on the shared emoji keyboard
 * layout. getCharacter bypasses the Font default and ignores the shift flag, resolving keys
 * through EmojiFont.getSymbolByCode against lowerCase.
 */
package com.gardazo.fonts.legacy.font

import com.gardazo.fonts.R

import ime.ImeSubtype

class Emoji : EmojiFont {

    private val symbols = arrayOf<CharSequence>("\u2764\uFE0E", "\u2763\uFE0E", "\u263E\uFE0E", "\u263D\uFE0E", "\u266B\uFE0E", "\uD80C\uDCB8", "\uD80C\uDCBA", "\u30B7\uFE0E", "\u32DB\uFE0E", "\u062A\uFE0E", "\u2661\uFE0E", "\u2665\uFE0E", "\u2765\uFE0E", "\u0C0C\uFE0E", "\uAA04\uFE0E", "\u2766\uFE0E", "\u2600\uFE0E\uFE0E", "\u2639\uFE0E", "\u263B\uFE0E", "\u263A\uFE0E\uFE0E", "\u2620\uFE0E\uFE0E", "\u0F12\uFE0E", "\u271E\uFE0E", "\u2714\uFE0E", "\u260F\uFE0E", "\uD80C\uDD89\uFE0E", "\u232B", "\uD80C\uDC79", "\uD80C\uDC80")

    private val uppercaseSymbols = symbols

    override val lowerCase: Array<CharSequence>
        get() = symbols

    override val spacing: Float
        get() = 0f

    override val isAlphabetic: Boolean
        get() = false

    override val isRightToLeft: Boolean
        get() = false

    /**
     * Slightly narrower than the 1f used by the letter fonts; the other emoji tables use the same
     * 0.95f.
     */
    override val widthScale: Float
        get() = 0.95f

    override val heightScale: Float
        get() = 1f

    override val upperCase: Array<CharSequence>
        get() = uppercaseSymbols

    override val displayName: String
        get() = "\u2661\uFE0E\u2665\uFE0E\u2639\uFE0E\uD80C\uDD89\u30B7\uFE0E"

    override val name: String
        get() = super.name

    override val id: String
        get() = "Emoji"

    override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
        return R.xml.emoij_keyboard_layout
    }

    /**
     * Key code 1001 gives index 0, the first entry, and 1029 gives index 28, the last; 1000 and
     * 1030 fall outside the table and yield null.
     */
    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
        return getSymbolByCode(code, imeSubtype)
    }
}
