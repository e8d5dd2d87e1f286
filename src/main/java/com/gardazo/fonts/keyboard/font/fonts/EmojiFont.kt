/*
 * Maps key code 1001 to letters[0], 1002 to letters[1] and so on, ignoring shift and subtype;
 * codes outside the array give null.
 */
package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

interface EmojiFont : Font {
    companion object; // Declare a companion object

    override fun getCharacter(code: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence? {
        val index = code - 1001

        return if (index >= 0 && index < letters.size) {
            letters[index]
        } else {
            null
        }
    }
}
