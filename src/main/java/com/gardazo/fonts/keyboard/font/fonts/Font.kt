@file:JvmName("FontKt")

package com.gardazo.fonts.keyboard.font.fonts

import ime.ImeSubtype

interface Font {
    /**
     * Return the layout xml resource id
     */
    fun getLayoutResId(imeSubtype: ImeSubtype): Int =
        if (imeSubtype.hasLayoutResId()) imeSubtype.layoutResId else ImeSubtype.ENGLISH_US_QWERTY.layoutResId

    /**
     * Contains unicode characters, starting from a
     */
    val letters: Array<CharSequence>

    val letterSpacing: Float get() = 0f

    val isCaseSensitive: Boolean

    val isExperimental: Boolean get() = false

    val textScale: Float get() = 1f

    val sizeScale: Float get() = 1f

    val shiftedLetters: Array<CharSequence>

    /**
     * Id of the Font
     */
    val id: String

    /**
     * Name that will be displayed for the font
     */
    val displayName: String

    /**
     * The font name, taken from the simple class name
     */
    val name: String get() {
        // Throws for an anonymous object, whose class has no simple name.
        return this::class.simpleName!!
    }

    /**
     * Returns the character for the given code and subtype
     */
    fun getCharacter(code: Int, imeSubtype: ImeSubtype, shifted: Boolean): CharSequence? {
        // Latin key codes index from 'a': 'c' (99) gives 2. Codes below 'a' or past the array end
        // give null rather than an exception.
        val index = code - 'a'.code
        val input = if (shifted) {
            shiftedLetters.getOrNull(index)
        } else {
            letters.getOrNull(index)
        }
        return input
    }
}

/**
 * Shifted 'i' under Turkish QWERTY needs a capital with a dot, not plain I.
 */
fun isTurkishDottedI(code: Int, imeSubtype: ImeSubtype, shifted: Boolean) =
    code == 'i'.code && imeSubtype == ImeSubtype.TURKISH_TR_QWERTY && shifted
