/*
 * Declares what every keyboard font provides. letter maps a key code to an entry of the lowercase
 * or uppercase table. The other properties give the display name, sizing, orientation, popup
 * support and XML key layout, and most have defaults that fonts override.
 */
package com.gardazo.fonts.font

import com.gardazo.fonts.R

interface Font {
    // Key codes start at 97 ('a'); the tables hold 36 letters.
    fun letter(value: Int, isShifted: Boolean): CharSequence? {
        val index = value - 97
        return when {
            // Codes 97 through 132 map to indices 0 through 35; e.g. 122 gives index 25, and 96 or
            // 133 give null.
            index < 0 || 35 < index -> null
            isShifted -> uppercase[index]
            else -> lowercase[index]
        }
    }

    val extraPaddingDownFactor: Float
        get() = 0f

    val lowercase: Array<CharSequence>
    val uppercase: Array<CharSequence>

    val displayName: String

    val isUpsideDown: Boolean
        get() = false

    val sizeFactorKeys: Float
        get() = 1f

    val sizeFactorButton: Float
        get() = 1f

    val name: String
        get() = this::class.simpleName!!

    val supportPopup: Boolean
        get() = true

    val layout: Int
        get() = R.xml.keyboard_layout_en_qwerty
}
