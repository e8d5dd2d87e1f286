/*
 * Adds to Font a default lookup that maps an emoji key code to its lowerCase entry, or null
 * outside the table.
 */
package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

interface EmojiFont : Font {

    fun getSymbolByCode(code: Int, imeSubtype: ImeSubtype): CharSequence? {
        // Emoji key codes start at 1001.
        val index = code - 1001
        val symbols = lowerCase
        return if (index >= 0 && index < symbols.size) {
            symbols[index]
        } else null
    }

    companion object
}
