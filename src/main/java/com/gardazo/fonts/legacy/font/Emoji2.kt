/*
 * Defines another 29-entry symbol table for the emoji keyboard layout, mixing BMP characters,
 * surrogate pairs and a few entries tagged with U+FE0E. Keys resolve through
 * EmojiFont.getSymbolByCode, so only key codes 1001 to 1029 produce a symbol, and shift is
 * ignored.
 */
package com.gardazo.fonts.legacy.font

import com.gardazo.fonts.R

import ime.ImeSubtype

class Emoji2 : EmojiFont {

     /**
      * Order matters: position n answers key code 1001 + n, so inserting an entry moves every
      * later key.
      */
     private val symbols = arrayOf<CharSequence>("\u2605", "\u2730", "\u272F", "\u2606", "\u2729", "\u2735", "\u0F06", "\u0F04", "\u07F7", "\uD81A\uDDB9", "\u2622\uFE0E\uFE0E", "\u263C\uFE0E", "\u1BFD", "\u272B", "\u06DE", "\uD81A\uDCD4", "\u235F", "\uD81A\uDCD8", "\u2626\uFE0E", "\uA66C", "\u2740", "\u2744\uFE0E", "\u2741", "\u1BFE", "\u272A", "\u2042", "\uD804\uDC4D", "\u1AA5", "\uD81A\uDDF7")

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
      * Built from entries 1, 26, 3, 11 and 0.
      */
     override val displayName: String
          get() = "\u2730\uD804\uDC4D\u2606\u263C\uFE0E\u2605"

     override val name: String
          get() = super.name

     override val id: String
          get() = "Emoji2"

     override fun getLayoutResId(imeSubtype: ImeSubtype): Int {
          return R.xml.emoij_keyboard_layout
     }

     override fun getCharacter(code: Int, imeSubtype: ImeSubtype, isShifted: Boolean): CharSequence? {
          return getSymbolByCode(code, imeSubtype)
     }
}
