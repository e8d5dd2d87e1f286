@file:JvmName("FontKt")

package com.gardazo.fonts.legacy.font

import ime.ImeSubtype

/**
 * An anonymous implementation has no simple name, so the !! throws unless it overrides name.
 */
interface Font {
    val id: String
    val name: String get() = this::class.simpleName!!

    /** Values to use for the uppercase letters, indexed from A. */
    val upperCase: Array<CharSequence>

    /** Values to use for the lowercase letters, indexed from a. */
    val lowerCase: Array<CharSequence>

    /** Value to use for amount of space between characters when rendering. */
    val spacing: Float

    /** Scale value for character widths. */
    val widthScale: Float

    /** Scale value for character heights. */
    val heightScale: Float

    /** Whether font is right-to-left (e.g. Arabic, Hebrew). */
    val isRightToLeft: Boolean

    /** Whether font is alphabetic (e.g. Latin, Greek, Cyrillic). */
    val isAlphabetic: Boolean

    /** Font's character to display on keyboard in place of name. */
    val displayName: String

    /** Returns the character matching the given key [code], shift mode and variant [subtype]. */
    fun getCharacter(code: Int, subtype: ImeSubtype, isUpper: Boolean): CharSequence? =
        if (isUpper) {
            // Both tables are offset from 'a', not 'A', and shift only picks the table. Code 'c'
            // gives index 2; codes below 'a' or past the end give null.
            upperCase.getOrNull(code - 'a'.code)
        } else {
            lowerCase.getOrNull(code - 'a'.code)
        }

    /**
     * Returns the keyboard layout resource to use for the given [subtype]. The English layout is
     * used in place of the Russian one.
     */
    fun getLayoutResId(subtype: ImeSubtype): Int {
        // Only Russian QWERTY is redirected; every other subtype keeps its own layout.
        return if (subtype != ImeSubtype.RUSSIAN_RU_QWERTY) subtype.layoutResId else ImeSubtype.ENGLISH_US_QWERTY.layoutResId
    }
}

/**
 * True only for shifted 'i' on the Turkish QWERTY subtype.
 */
internal fun isTurkishDottedI(code: Int, layout: ImeSubtype, isUpper: Boolean) =
    code == 'i'.code && layout == ImeSubtype.TURKISH_TR_QWERTY && isUpper
